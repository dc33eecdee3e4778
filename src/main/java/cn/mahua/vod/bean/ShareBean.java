/*
 * Holds one int score, bound by Gson from the same-named field.
 */
package cn.mahua.vod.bean;

public class ShareBean {
    public int score;
}
