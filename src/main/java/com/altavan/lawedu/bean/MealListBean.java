/*
 * Package listing: data.list holds one Serializable entry per package, with its code, department
 * and area names, several time windows as strings, a float cost, attempt counts, and the user's
 * order link through orderID and payOrderState.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;
import java.util.List;

public class MealListBean implements Serializable {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable {

        public List<ListBean> list;

        /** Times are "yyyy-MM-dd HH:mm:ss"; payType 1 司法局, 2 个人, 3 单位. */
        public static class ListBean implements Serializable {
            public String id;
            public String name;
            public String code;
            public String trainStart;
            public String trainEnd;
            public String againStartTime;
            public String againEndTime;
            public String startTime;
            public String endTime;
            public String deptName;
            public String areaNames;
            public int isExams;
            public int payType;
            public float cost;
            /**
             * againNum and testNum are counts, matching the RuleBean TLP fields of the same names.
             */
            public int againNum;
            public int testNum;
            public int cnt;
            public int uspState;
            public int year;
            public String orderID;
            public String payOrderState;
            public int version;
        }
    }
}
