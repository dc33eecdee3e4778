/*
 * One list entry: an int ulog_id plus id and type strings.
 */
package cn.mahua.vod.bean;

public class CollectionBean {
    public int ulog_id;
    public String id, type;
}
