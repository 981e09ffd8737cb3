package com.altavan.lawedu.utils.http_utils;

/**
 * An HTTP answer with a non-success status; the message is the response body.
 */
public class ResponseCodeException extends Exception {
    public final int code;

    public ResponseCodeException(int code, String body) {
        super(body);
        this.code = code;
    }
}
