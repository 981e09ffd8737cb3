/*
 * Seven fields of a WeChat payment request; the JSON key package maps onto packageX, since package
 * is a reserved word in Java.
 */
package com.altavan.lawedu.bean;

import com.google.gson.annotations.SerializedName;

/** WeChat pay parameters. */
public class OrderPayBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    @SerializedName("package")
    public String packageX;
    public String sign;
}
