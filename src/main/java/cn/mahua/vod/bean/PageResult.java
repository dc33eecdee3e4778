/*
 * Reply envelope whose data is a Page of T, declaring nothing else.
 */
package cn.mahua.vod.bean;

public class PageResult<T> extends BaseResult<Page<T>> {
}
