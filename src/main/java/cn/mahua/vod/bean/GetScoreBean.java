/*
 * Holds one int score read from the same-named JSON field.
 */
package cn.mahua.vod.bean;

public class GetScoreBean {
    public int score;
}
