/*
 * Study-plan list: each data entry names a plan with its study and test windows, a course count,
 * three float hour figures and int flags for completion, practice and study anti-cheat.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;
import java.util.List;

public class LearnListBean implements Serializable {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String id;
        public String name;
        public String startTime;
        public String endTime;
        public String testBeginTime;
        public String testEndTime;
        public int cnt;
        public float smHour;
        public float yxHour;
        public float hourLine;
        public int isStudyComplete;
        public int isPractice;
        public int isPreventStudyCheat;
    }
}
