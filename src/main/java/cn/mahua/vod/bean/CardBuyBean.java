/*
 * Holds one int user_points read from the JSON field of that name.
 */
package cn.mahua.vod.bean;

public class CardBuyBean {
    public int user_points;
}
