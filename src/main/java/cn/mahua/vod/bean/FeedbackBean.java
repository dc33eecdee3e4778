/*
 * One entry with an int gbook_id and its gbook_content string.
 */
package cn.mahua.vod.bean;

public class FeedbackBean {
    public int gbook_id;
    public String gbook_content;
}
