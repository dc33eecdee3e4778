/*
 * One record: int withdraw_id, with num kept as a string.
 */
package cn.mahua.vod.bean;

public class GoldWithdrawRecordBean {
    public int withdraw_id;
    public String num;
}
