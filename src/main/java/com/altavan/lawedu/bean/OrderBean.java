/*
 * Paged order history: data holds a total count and one list entry per order with its id, int
 * state, version, creation time string, name and float price; every level is Serializable.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable {

        public int total;
        public List<ListBean> list;

        /** state: -1 failed, 0 cancelled, 1 unpaid, 2 paid, 3 refunded. */
        public static class ListBean implements Serializable {
            public String id;
            public int state;
            public int version;
            public String createTime;
            public String name;
            public float price;
        }
    }
}
