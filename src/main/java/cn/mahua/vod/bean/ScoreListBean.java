/*
 * Holds a list of Group entries, each a group_id, group_name and group_points.
 */
package cn.mahua.vod.bean;

import java.util.List;

public class ScoreListBean {
    public List<Group> list;

    public static class Group {
        public int group_id;
        public String group_name;
        public int group_points;
    }
}
