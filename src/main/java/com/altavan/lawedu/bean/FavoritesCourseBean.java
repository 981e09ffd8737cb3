/*
 * Paged list of favourited courses: data carries a total count and the current list, each item
 * naming the resource, its user package, the teacher and a cover; every level is Serializable.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;
import java.util.List;

public class FavoritesCourseBean implements Serializable {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable {

        public int total;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String id;
            public String resourcesID;
            public String userPackageID;
            public String reesName;
            public String teachName;
            public String cover;
        }
    }
}
