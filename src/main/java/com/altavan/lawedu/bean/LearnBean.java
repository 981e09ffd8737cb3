package com.altavan.lawedu.bean;

public class LearnBean {

    public int code;
    public String message;
    public DataBean data;

    /** bx: required courses, xx: electives; KS total hours, Hour hours learned. */
    public static class DataBean {
        public String year;
        public String startTime;
        public String endTime;
        public float hourLine;
        public int bxCnt;
        public float bxKS;
        public float bxHour;
        public int xxCnt;
        public float xxKS;
        public float xxHour;
    }
}
