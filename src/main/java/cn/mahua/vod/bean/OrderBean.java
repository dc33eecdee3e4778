/*
 * One order: the order_code string and an int order_status.
 */
package cn.mahua.vod.bean;

public class OrderBean {
    public String order_code;
    public int order_status;
}
