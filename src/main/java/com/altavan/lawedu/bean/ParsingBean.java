/*
 * Answer explanations: each data.list entry holds one explains string.
 */
package com.altavan.lawedu.bean;

import java.util.List;

public class ParsingBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;

        public static class ListBean {
            public String explains;   // HTML
        }
    }
}
