/*
 * Holder for an upload response: a code, a message and a DataBean carrying one objectUrl string.
 */
package com.altavan.lawedu.bean;

public class UpLoadFileBean {

    public DataBean data;
    public String message;
    public int code;

    public static class DataBean {

        public String objectUrl;
    }
}
