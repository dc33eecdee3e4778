/*
 * Holds one content string read from the same-named JSON field.
 */
package cn.mahua.vod.bean;

public class ExpandCenter {
    public String content;
}
