/*
 * Response whose data carries a single department name, deptName.
 */
package com.altavan.lawedu.bean;

public class NumberMessageBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String deptName;
    }
}
