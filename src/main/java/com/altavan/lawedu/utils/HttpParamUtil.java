/*
 * Serializes any request object to JSON with a new Gson that leaves characters like < and >
 * unescaped.
 */
package com.altavan.lawedu.utils;

import com.google.gson.GsonBuilder;

public class HttpParamUtil {
    public static String parseRequestBean(Object requestBean) {
        return new GsonBuilder()
                .disableHtmlEscaping()//禁止转义html标签
                .create().toJson(requestBean);
    }
}
