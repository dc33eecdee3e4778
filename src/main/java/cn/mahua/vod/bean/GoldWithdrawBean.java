/*
 * Holds one int withdraw_id read from the same-named JSON field.
 */
package cn.mahua.vod.bean;

public class GoldWithdrawBean {
    public int withdraw_id;
}
