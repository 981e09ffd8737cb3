/*
 * Single order detail, Serializable, with id, version, creation time, code, name, float price and
 * the payUrl string.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;

public class OrderDetailsBean implements Serializable {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String id;
        public int version;
        public String createTime;
        public String code;
        public String name;
        public float price;
        public String payUrl;   // JSON of an OrderPayBean
    }
}
