/*
 * Wraps a list of MessageDetail entries under the JSON key list.
 */
package cn.mahua.vod.bean;

import java.util.List;

public class MessageBean {
    public List<MessageDetail> list;
}
