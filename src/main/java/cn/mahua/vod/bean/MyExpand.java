/*
 * A Page of UserInfoBean entries, adding no fields of its own.
 */
package cn.mahua.vod.bean;

public class MyExpand extends Page<UserInfoBean> {
}
