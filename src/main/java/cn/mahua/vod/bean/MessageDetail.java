/*
 * One message: int id with title and content strings.
 */
package cn.mahua.vod.bean;

public class MessageDetail {
    public int id;
    public String title, content;
}
