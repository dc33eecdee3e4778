/*
 * Reply envelope with only code and msg, carrying no data payload.
 */
package cn.mahua.vod.bean;

public class Result {
    public int code;
    public String msg;
}
