/*
 * Response listing departments as a flat array; each entry carries its own id and a parentID along
 * with area, rank, type and state values.
 */
package com.altavan.lawedu.bean;

import java.util.List;

public class DepBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String createTime;
        public String updateTime;
        public int version;
        public boolean isDeleted;
        public String areaID;
        public String name;
        public int rank;
        public int txno;
        public String code;
        public String parentID;
        public String type;
        public int state;


    }
}
