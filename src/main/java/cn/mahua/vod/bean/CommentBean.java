/*
 * One entry: int comment_id plus comment_pid, comment_content and user_name strings.
 */
package cn.mahua.vod.bean;

public class CommentBean {
    public int comment_id;
    public String comment_pid, comment_content, user_name;
}
