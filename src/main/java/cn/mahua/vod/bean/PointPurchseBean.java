/*
 * Holds one order_code string read from the same-named JSON field.
 */
package cn.mahua.vod.bean;

public class PointPurchseBean {
    public String order_code;
}
