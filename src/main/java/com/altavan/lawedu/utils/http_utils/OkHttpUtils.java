/*
 * Runs one blocking HTTP call on the given client and returns the body text, after adding the
 * stored Authorization token and passing the URL through NetUtil.redirect. The method string picks
 * the request shape; any value other than "postJson", or "post" in any case, becomes a GET with
 * params as the query. Android forbids this blocking call on the main thread.
 */
package com.altavan.lawedu.utils.http_utils;

import com.altavan.lawedu.utils.NetUtil;
import com.altavan.lawedu.utils.SpUtils;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking requests for BaseFragment. method: "get" (params as query), "post" (form) or
 * "postJson" (params.get("json") as the JSON body).
 */
public class OkHttpUtils {
    public static String requestServerBySync(OkHttpClient client, String url, String method, Map<String, String> params) throws Exception {
        Request.Builder builder = new Request.Builder().header("Authorization", SpUtils.getToken());
        url = NetUtil.redirect(url);
        if ("postJson".equals(method)) {
            // postJson needs non-null params that contain "json", and it is matched
            // case-sensitively, unlike "post".
            builder.url(url).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.get("json")));
        } else if ("post".equalsIgnoreCase(method)) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            builder.url(url).post(form.build());
        } else {
            // HttpUrl.get throws on a malformed URL, and that exception propagates to the caller.
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            if (params != null) for (Map.Entry<String, String> e : params.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
            builder.url(u.build());
        }
        // try-with-resources closes the response; a non-2xx status throws ResponseCodeException
        // with the code and body.
        try (Response response = client.newCall(builder.build()).execute()) {
            String body = response.body() == null ? null : response.body().string();
            if (!response.isSuccessful()) throw new ResponseCodeException(response.code(), body);
            return body;
        }
    }
}
