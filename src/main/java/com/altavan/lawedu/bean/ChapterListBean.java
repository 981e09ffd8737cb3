/*
 * Response tree for a course outline, where data holds a list of chapters and each chapter holds a
 * list of node entries. Both levels carry name, resource name, path, course ID and hours as
 * strings; only nodes add lesTime, a long.
 */
package com.altavan.lawedu.bean;

import java.util.List;

public class ChapterListBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String name;
            public String resName;
            public String path;
            public String courseID;
            public String hours;
            public List<NodeBean> node;

            public static class NodeBean {
                public String id;
                public String name;
                public String resName;
                public String path;
                public long lesTime;
                public String courseID;
                public String hours;

            }
        }
    }
}
