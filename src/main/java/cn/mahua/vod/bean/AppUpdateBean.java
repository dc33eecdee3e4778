/*
 * Holds version and url strings, each read from the same-named JSON field.
 */
package cn.mahua.vod.bean;

public class AppUpdateBean {
    public String version, url;
}
