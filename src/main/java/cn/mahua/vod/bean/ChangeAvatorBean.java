/*
 * Holds the user_portrait string, read from the same-named JSON field.
 */
package cn.mahua.vod.bean;

public class ChangeAvatorBean {
    public String user_portrait;
}
