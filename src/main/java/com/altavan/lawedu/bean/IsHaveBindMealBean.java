/*
 * Binding status per package: each data entry pairs a packageID with integer submitState and state
 * values.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;
import java.util.List;

public class IsHaveBindMealBean implements Serializable {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String packageID;
        public int submitState;
        public int state;
    }
}
