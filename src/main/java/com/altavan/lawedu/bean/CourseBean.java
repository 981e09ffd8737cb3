/*
 * Paged course-list response: data carries paging counters and page navigation numbers alongside
 * one page of course entries. Every class in the tree implements Serializable, so a whole response
 * or a single entry can be passed as a serialized extra.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;
import java.util.List;

public class CourseBean implements Serializable {

    public int code;
    public String message;
    public DataBean data;

    /**
     * The paging fields describe one page: its number and size, its row range, the total page
     * count, the neighbouring page numbers, first and last flags, and the page numbers in the
     * navigation window.
     */
    public static class DataBean implements Serializable {

        public int total;
        public int pageNum;
        public int pageSize;
        public int size;
        public int startRow;
        public int endRow;
        public int pages;
        public int prePage;
        public int nextPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public int navigatePages;
        public int navigateFirstPage;
        public int navigateLastPage;
        public List<Integer> navigatepageNums;
        public List<ListBean> list;
        /**
         * One course entry; hour, lisenceTime, price and scaling are floats so fractional values
         * are kept, while ids, times and payState stay strings.
         */
        public static class ListBean implements Serializable {

            public String cateID;
            public String code;
            public String id;
            public String name;
            public String createTime;
            public String updateTime;
            public String describes;
            public int way;
            public float hour;
            public float lisenceTime;
            public String cover;
            public String teachName;
            public String teacherID;
            public int state;
            public int type;
            public float price;
            public int sell;
            public int hotspot;
            public int version;
            public String bz;
            public String statypeID;
            public String auditID;
            public String resourcesID;
            public String teacherName;
            public String depName;
            public String auditTime;
            public String submitTime;
            public int auditState;
            public float scaling;
            public String userPackageID;
            public String deptID;
           public String userID;
          public String  payState;   // 支付状态
          public String  orderID;   // 订单ID
            public int           cnt;     // 课时数量
            public int           upStatus;
            public String ucID;
            public String uspID;

        }
    }
}
