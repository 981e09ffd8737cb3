/*
 * Payment response whose data carries the same seven WeChat fields as OrderPayBean, with package
 * renamed packageX because package is a Java keyword.
 */
package com.altavan.lawedu.bean;

import com.google.gson.annotations.SerializedName;

public class WeChatPayBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        @SerializedName("package")
        public String packageX;
        public String sign;
    }
}
