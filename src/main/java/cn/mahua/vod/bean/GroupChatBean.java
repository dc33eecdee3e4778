/*
 * Holds one url string read from the same-named JSON field.
 */
package cn.mahua.vod.bean;

public class GroupChatBean {
    public String url;
}
