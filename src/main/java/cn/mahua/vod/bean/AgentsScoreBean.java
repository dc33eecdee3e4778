/*
 * Reply data carrying a single int score, matched to JSON by name.
 */
package cn.mahua.vod.bean;

public class AgentsScoreBean {
    public int score;
}
