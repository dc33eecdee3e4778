/*
 * Holds one content string, bound by Gson from the same-named field.
 */
package cn.mahua.vod.bean;

public class PayTipBean {
    public String content;
}
