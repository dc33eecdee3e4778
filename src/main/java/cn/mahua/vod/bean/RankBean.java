/*
 * Wraps a list of VodBean entries under the JSON key list.
 */
package cn.mahua.vod.bean;

import java.util.List;

public class RankBean {
    public List<VodBean> list;
}
