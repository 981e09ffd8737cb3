/*
 * Status code, message and an unparsed string payload, the same fields as BaseResultBean.
 */
package com.altavan.lawedu.bean;

/**
 * 包含基本信息
 */
public class BodyBean {
    public int code;
    public String data;
    public String message;

}
