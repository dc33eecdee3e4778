/*
 * Reply data with one int status; Gson fills it by field name.
 */
package cn.mahua.av;

public class CheckVodTrySeeBean {
    public int status;
}
