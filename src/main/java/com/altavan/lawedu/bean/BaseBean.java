/*
 * Response envelope holding a numeric status code and a message, with no payload.
 */
package com.altavan.lawedu.bean;

public class BaseBean {
    public int code;
    public String message;
}
