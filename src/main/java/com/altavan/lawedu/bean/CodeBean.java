/*
 * Smallest response shape, reading only the status code.
 */
package com.altavan.lawedu.bean;

/**
 * 只包含请求码
 */
public class CodeBean {
    public int code;
}
