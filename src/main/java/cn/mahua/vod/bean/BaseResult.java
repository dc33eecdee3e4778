/*
 * Reply envelope: int code, msg text and a data payload of type T.
 */
package cn.mahua.vod.bean;

public class BaseResult<T> {
    public int code;
    public String msg;
    public T data;
}
