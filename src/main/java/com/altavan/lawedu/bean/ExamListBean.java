/*
 * Response holding a list of exam configurations. Each entry combines schedule strings for the
 * test and retake windows, score and hour thresholds as floats, numeric switches, and payment and
 * billing data. Fields typed Object accept whatever the parser supplies, null included, so readers
 * must check the runtime type before casting.
 */
package com.altavan.lawedu.bean;

import java.util.List;

public class ExamListBean {


    /**
     * code : 0000
     * message : 请求成功
     */

    public int    code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {


        public String id;
        public String deptID;
        public String areaID;
        public String name;
        public String code;
        public String userID;
        /**
         * cost, hourLine, yxHour and smHour are floats, so fractional amounts and hours are kept.
         */
        public float  cost;
        public String phone;
        public String testEndTime;
        public String testBeginTime;
        public String startTime;
        public String endTime;
        public float  hourLine;
        public int    subState;
        public int    isExams;
        public int    isPractice;
        public int    againNum;
        public String againStartTime;
        public String againEndTime;
        public int    passLink;
        /**
         * tgCnt and tgType are strings, while the similar counters cnt and testNum below are ints.
         */
        public String tgCnt;
        public String tgType;
        public int    type;
        public int    areaLevel;
        public int    year;
        public String uspID;
        public int    isAllDept;
        public float  yxHour;    /*最低选修课学时*/
        public float  smHour;  /*最低学时*/
        public int    state;
        public int    version;
        public String updateTime;
        public String createTime;
        public int    isDeleted;
        /**
         * Kept as a string rather than a number, so it must be parsed before any comparison with a
         * grade.
         */
        public String maxGrades;

        /**
         * bz : null
         * isAgainExams : 2
         * isPreventStudyCheat : 1
         * compulsoryID : null
         * electiveCourseID : null
         * isStudyComplete : 2
         * isPayTestLibrary : 2
         * stationID : null
         * payState : null
         * payTime : null
         * payType : 2
         * cnt : 7
         * testNum : 16
         * receivable : null
         * paidOff : null
         * billState : null
         * billTime : null
         */

        public Object bz;
        /**
         * The switches here are ints, while every field typed Object may hold any parsed value and
         * needs an instanceof check before use.
         */
        public int    isAgainExams;
        public int    isPreventStudyCheat;
        public Object compulsoryID;
        public Object electiveCourseID;
        public int    isStudyComplete;
        public int    isPayTestLibrary;
        public Object stationID;
        public Object payState;
        public Object payTime;
        public int    payType;
        public int    cnt;
        public int    testNum;
        public Object receivable;
        public Object paidOff;
        public Object billState;
        public Object billTime;
    }
}
