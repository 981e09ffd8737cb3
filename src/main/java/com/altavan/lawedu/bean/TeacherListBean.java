/*
 * Serializable holder for a paged list of teacher records: a status code and message, plus a
 * DataBean with paging numbers and the list itself. All members are public fields, so they are
 * read and written directly.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherListBean implements Serializable {
    
    /**
     * An int that defaults to 0 when never assigned.
     */
    public int code;
    public DataBean data;
    public String message;
    
    public static class DataBean implements Serializable {
        
        /**
         * The paging numbers are independent fields. Nothing here keeps them consistent with each
         * other or with the size of list.
         */
        public int endRow;
        public boolean hasNextPage;
        public boolean hasPreviousPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public int navigateFirstPage;
        public int navigateLastPage;
        public int navigatePages;
        public int nextPage;
        public int pageNum;
        public int pageSize;
        public int pages;
        public int prePage;
        public int size;
        public int startRow;
        public int total;
        /**
         * Serializing this bean also serializes the list object, so it succeeds only if the
         * concrete List implementation assigned here is itself Serializable.
         */
        public List<ListBean> list;
        /**
         * Elements are boxed Integers, so assigning a null element to an int unboxes it and throws
         * NullPointerException.
         */
        public List<Integer> navigatepageNums;
        
        public static class ListBean implements Serializable {
            
            /**
             * age and sex are ints and default to 0, while dates such as createTime are kept as
             * strings.
             */
            public int age;
            public String card;
            public String createTime;
            public String degree;
            public String email;
            public String graduateSchool;
            public String id;
            public boolean isDeleted;
            public String name;
            public String national;
            public String nativePlace;
            public String path;
            public String phone;
            public String political;
            public String poster;
            public String remark;
            public int sex;
            public String updateTime;
            public int version;
            public String work;
        }
    }
}
