/*
 * Holds a single content string, bound by Gson from the same-named field.
 */
package cn.mahua.vod.bean;

public class GoldTipBean {
    public String content;
}
