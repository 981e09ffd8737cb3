package com.altavan.lawedu.utils.http_utils;

/**
 * 數據請求中的 成功 和 失敗的回調
 */
public interface HttpCallBack {
    void onSuccess(String responseInfo);

    /**
     * Called with the Throwable when the request does not end in success.
     */
    void onFailed(Throwable error);
}
