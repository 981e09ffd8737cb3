/*
 * Holder for a list of department names kept as plain strings, next to a result block carrying
 * errorCode; fields are read through getters only.
 */
package com.altavan.lawedu.bean;

import java.util.List;

public class DepNameBean {

    private ResultBean result;
    private List<String> depNames;

    public ResultBean getResult() {
        return result;
    }

    public List<String> getDepNames() {
        return depNames;
    }

    public static class ResultBean {
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }
    }
}
