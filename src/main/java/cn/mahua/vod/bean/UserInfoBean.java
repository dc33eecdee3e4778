/*
 * A user: int user_id and user_points, with user_name, user_nick_name and user_portrait strings.
 */
package cn.mahua.vod.bean;

public class UserInfoBean {
    public int user_id;
    public String user_name, user_nick_name, user_portrait;
    public int user_points;
}
