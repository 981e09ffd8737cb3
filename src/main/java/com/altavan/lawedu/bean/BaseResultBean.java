/*
 * Response envelope whose payload data is kept as a raw string.
 */
package com.altavan.lawedu.bean;

public class BaseResultBean {
    public int code;
    public String message;
    public String data;
}
