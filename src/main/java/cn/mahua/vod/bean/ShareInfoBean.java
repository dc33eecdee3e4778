/*
 * Holds one url string, bound by Gson from the same-named field.
 */
package cn.mahua.vod.bean;

public class ShareInfoBean {
    public String url;
}
