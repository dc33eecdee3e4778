/*
 * One entry: int vod_id, type_id and vod_hits plus vod_name, vod_class and vod_actor strings.
 */
package cn.mahua.vod.bean;

public class VodBean {
    public int vod_id, type_id;
    public String vod_name, vod_class, vod_actor;
    public int vod_hits;
}
