/*
 * Holds one int is_agents, read from the same-named JSON field.
 */
package cn.mahua.vod.bean;

public class ChangeAgentsBean {
    public int is_agents;
}
