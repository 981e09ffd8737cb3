package com.altavan.lawedu.bean;

public class LoginBean {

    public ResultBean result;
    public RegusersBean regusers;

    /** Also the whole response of several write endpoints; errorMessage then carries the payload (e.g. the Alipay order info). */
    public static class ResultBean {
        public int errorCode;
        public String errorMessage;
    }

    public static class RegusersBean {
        public String card_file;
    }
}
