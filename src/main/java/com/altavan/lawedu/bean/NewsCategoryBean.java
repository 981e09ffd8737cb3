/*
 * News categories as a list under data, each reduced to its id.
 */
package com.altavan.lawedu.bean;

import java.util.List;

public class NewsCategoryBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
    }
}
