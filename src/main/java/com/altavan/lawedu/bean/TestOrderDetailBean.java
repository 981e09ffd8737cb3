/*
 * Carries only the status code and message of a response.
 */
package com.altavan.lawedu.bean;

public class TestOrderDetailBean {

    public int code;
    public String message;
}
