/*
 * Holds one string value read from the JSON field of that name.
 */
package cn.mahua.vod.bean;

public class AppConfigBean {
    public String value;
}
