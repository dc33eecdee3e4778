/*
 * Holds a single content string read from the same-named JSON field.
 */
package cn.mahua.vod.bean;

public class TaskBean {
    public String content;
}
