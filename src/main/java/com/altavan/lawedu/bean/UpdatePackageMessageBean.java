/*
 * Holder for a package details response: a code, a message and a DataBean of package attributes.
 * Several attributes are typed as Object, so they keep whatever value was assigned, and callers
 * must check the runtime type before use.
 */
package com.altavan.lawedu.bean;

public class UpdatePackageMessageBean {

    public DataBean data;
    public String message;
    public int code;

    public static class DataBean {
        public String areaID;

        public int areaLevel;
        /**
         * Object-typed fields, such as this one through stationID, need an instanceof check or a
         * cast to read. A cast to the wrong type throws ClassCastException.
         */
        public Object billState;
        public Object billTime;
        public Object bz;
        public String code;
        public Object compulsoryID;
        /**
         * cost and hourLine are doubles, so decimal amounts are approximated in binary.
         */
        public double cost;
        public String createTime;
        public String deptID;
        public Object electiveCourseID;
        public String endTime;
        public double hourLine;
        public String id;
        /**
         * These flags are ints rather than booleans and default to 0 when never assigned.
         */
        public int isAllDept;
        public boolean isDeleted;
        public int isExams;
        public int isPayTestLibrary;
        public int isPractice;
        public int isPreventStudyCheat;
        public String man;
        public String name;
        public Object paidOff;
        public Object payState;
        public Object payTime;
        public int payType;
        public String phone;
        public Object receivable;
        public String startTime;
        public int state;
        public Object stationID;
        public int subState;
        public int type;
        public String updateTime;
        public String userID;
        public int version;
        public int year;
    }
}
