/*
 * Holds one int vlog_id read from the same-named JSON field.
 */
package cn.mahua.vod.bean;

public class UserVideo {
    public int vlog_id;
}
