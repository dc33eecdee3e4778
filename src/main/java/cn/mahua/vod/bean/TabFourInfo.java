/*
 * Holds one content string read from the JSON field of that name.
 */
package cn.mahua.vod.bean;

public class TabFourInfo {
    public String content;
}
