/*
 * Paged question-bank listing: data gives a total and entries with id, name, order link (orderID
 * and payOrderState), version and three time strings; every level is Serializable.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionsListBean implements Serializable {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable {

        public int total;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String id;
            public String name;
            public int payOrderState;   // 1: an order exists
            public String orderID;
            public int version;
            public String startTime;
            public String endTime;
            public String updateTime;
        }
    }
}
