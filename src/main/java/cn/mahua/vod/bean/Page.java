/*
 * Paged list: page, limit and total ints plus the list of T entries.
 */
package cn.mahua.vod.bean;

import java.util.List;

public class Page<T> {
    public int page, limit, total;
    public List<T> list;
}
