/*
 * Holds one int status read from the same-named JSON field.
 */
package cn.mahua.vod.bean;

public class OpenRegister {
    public int status;
}
