/*
 * Holds only a nested result type exposing an errorCode getter.
 */
package com.altavan.lawedu.bean;

public class ExamBean {

    public static class ResultBean {
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }
    }
}
