/*
 * Data holder for a study-time result: a ResultBean with an error code and message, plus a list of
 * MealClasslistBean records. Each record carries ids, names, counts, float amounts and long time
 * values. The classes only store values through plain getters and setters, with no parsing,
 * validation or logic, so any checks belong to the callers. Fields that are never set keep Java
 * defaults: 0, 0.0f, false or null.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable, so only its nested MealClasslistBean records
 * can be serialized on their own.
 */
public class StudyTimeBean {

    /**
     * Null until setResult is called, so a chained call such as getResult().getErrorCode() throws
     * NullPointerException on an object whose result was never filled in.
     */
    private ResultBean result;
    /**
     * Null until set, not an empty list. The setter stores the given list itself without copying,
     * so later changes to that list are seen through getMeal_classlist.
     */
    private List<MealClasslistBean> meal_classlist;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public List<MealClasslistBean> getMeal_classlist() {
        return meal_classlist;
    }

    public void setMeal_classlist(List<MealClasslistBean> meal_classlist) {
        this.meal_classlist = meal_classlist;
    }

    /**
     * Plain holder for an error code and message. Unlike MealClasslistBean it is not Serializable.
     */
    public static class ResultBean {

        /**
         * Defaults to 0 when never set, so an unset code cannot be told apart from one explicitly
         * set to 0.
         */
        private int errorCode;
        private String errorMessage;

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }
    }

    /**
     * Serializable with no declared serialVersionUID, so the runtime computes one from the class
     * structure. Adding, removing or retyping a field changes that value, and copies serialized
     * before the change then fail to load with InvalidClassException. Being a static nested class,
     * it serializes without any StudyTimeBean instance.
     */
    public static class MealClasslistBean implements Serializable{

        private int id;
        private int year;
        private String code;
        private int dep_id;
        private String dep_name;
        private String dep_names;
        private int type;
        private int station_id;
        private int user_id;
        private int area_id;
        /**
         * Float fields hold about 7 significant digits, so larger or finer values are rounded on
         * storage.
         */
        private float obl_cout;
        private float xall_long;
        private int test_times;
        /**
         * Public and without a getter or setter, so it is read and written directly as a field,
         * unlike the other members.
         */
        public int is_prevent_exams_cheat;
        private String address;
        /**
         * Time values are kept as long, so values beyond int range, such as millisecond counts,
         * fit. No unit or conversion is applied here.
         */
        private long makestart_time;
        private long add_time;
        private int makeup_num;
        private long makeup_time;
        private float low_count;
        private float biall_long;
        private float yt_long;
        private int meal_count;
        private long start_time;
        private long end_time;
        private String name;
        private String phone;
        private int obj;
        private int pay_type;
        private long now_time;
        /**
         * Held as text rather than a boolean or int, so callers must compare string values.
         */
        private String is_file;
        private int class_count;
        private int is_catch;
        /**
         * The accessors isCheck() and setCheck() follow the JavaBean boolean pattern and name the
         * property "check", not "isCheck". Code that maps properties by accessor name sees it
         * under that name.
         */
        private boolean isCheck;
        /**
         * Stored as float, so prices lose precision. For example, 1234567.89 is kept as
         * 1234567.875.
         */
        private float bag_price; // 包价格
        /**
         * Nothing here checks that train_end is after train_start. Either value can be set
         * independently, and both default to 0.
         */
        private long train_start; // 高培派训开始时间
        private long train_end; // 高培派训结束时间
        private int meal_state;
        private int meal_submit;



        /**
         * Each accessor below only returns or assigns its field, with no null check, range check
         * or copy.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getMeal_count() {
            return meal_count;
        }

        public void setMeal_count(int meal_count) {
            this.meal_count = meal_count;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * The parameter is named check, so the plain assignment to isCheck refers to the field
         * without needing this.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public int getMeal_state() {
            return meal_state;
        }

        public void setMeal_state(int meal_state) {
            this.meal_state = meal_state;
        }

        public int getMeal_submit() {
            return meal_submit;
        }

        public void setMeal_submit(int meal_submit) {
            this.meal_submit = meal_submit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getNow_time() {
            return now_time;
        }

        public void setNow_time(long now_time) {
            this.now_time = now_time;
        }

        public String getIs_file() {
            return is_file;
        }

        public void setIs_file(String is_file) {
            this.is_file = is_file;
        }

        public long getTrain_start() {
            return train_start;
        }

        public void setTrain_start(long train_start) {
            this.train_start = train_start;
        }

        public long getTrain_end() {
            return train_end;
        }

        public void setTrain_end(long train_end) {
            this.train_end = train_end;
        }

        public int getClass_count() {
            return class_count;
        }

        public void setClass_count(int class_count) {
            this.class_count = class_count;
        }

        public float getBag_price() {
            return bag_price;
        }

        public void setBag_price(float bag_price) {
            this.bag_price = bag_price;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getObj() {
            return obj;
        }

        public void setObj(int obj) {
            this.obj = obj;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public int getIs_catch() {
            return is_catch;
        }

        public void setIs_catch(int is_catch) {
            this.is_catch = is_catch;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getDep_id() {
            return dep_id;
        }

        public void setDep_id(int dep_id) {
            this.dep_id = dep_id;
        }

        public String getDep_name() {
            return dep_name;
        }

        public void setDep_name(String dep_name) {
            this.dep_name = dep_name;
        }

        public String getDep_names() {
            return dep_names;
        }

        public void setDep_names(String dep_names) {
            this.dep_names = dep_names;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStation_id() {
            return station_id;
        }

        public void setStation_id(int station_id) {
            this.station_id = station_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getArea_id() {
            return area_id;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public float getObl_cout() {
            return obl_cout;
        }

        public void setObl_cout(float obl_cout) {
            this.obl_cout = obl_cout;
        }

        public float getXall_long() {
            return xall_long;
        }

        public void setXall_long(float xall_long) {
            this.xall_long = xall_long;
        }

        public int getTest_times() {
            return test_times;
        }

        public void setTest_times(int test_times) {
            this.test_times = test_times;
        }

        public long getMakestart_time() {
            return makestart_time;
        }

        public void setMakestart_time(long makestart_time) {
            this.makestart_time = makestart_time;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public int getMakeup_num() {
            return makeup_num;
        }

        public void setMakeup_num(int makeup_num) {
            this.makeup_num = makeup_num;
        }

        public long getMakeup_time() {
            return makeup_time;
        }

        public void setMakeup_time(long makeup_time) {
            this.makeup_time = makeup_time;
        }

        public float getLow_count() {
            return low_count;
        }

        public void setLow_count(float low_count) {
            this.low_count = low_count;
        }

        public float getBiall_long() {
            return biall_long;
        }

        public void setBiall_long(float biall_long) {
            this.biall_long = biall_long;
        }

        public float getYt_long() {
            return yt_long;
        }

        public void setYt_long(float yt_long) {
            this.yt_long = yt_long;
        }

        /**
         * Reads yx_count, which is declared after its accessors. Java allows fields to be declared
         * anywhere in the class body.
         */
        public float getYx_count() {
            return yx_count;
        }

        public void setYx_count(float yx_count) {
            this.yx_count = yx_count;
        }

        /**
         * Defaults to 0.0f until setYx_count is called.
         */
        private float yx_count;

    }
}
