/*
 * Packages bound to the user, returned as a list directly under data; each entry carries an id, a
 * name, a type, several int flags, a uspID and the test end time.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;
import java.util.List;

public class HaveBindMealBean implements Serializable {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String id;
        public String name;
        public int type;     // 1 公共套餐, 2 专业套餐
        public int isExams;
        public int isPreventStudyCheat;
        public int isPreventExamsCheat;
        public int isPractice;
        public String uspID;
        public String testEndTime;
    }
}
