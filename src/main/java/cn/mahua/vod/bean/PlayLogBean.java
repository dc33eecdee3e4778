/*
 * One entry: int vlog_id, with vod_id and curProgress kept as strings.
 */
package cn.mahua.vod.bean;

public class PlayLogBean {
    public int vlog_id;
    public String vod_id, curProgress;
}
