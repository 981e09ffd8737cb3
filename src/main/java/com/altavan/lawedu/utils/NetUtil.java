package com.altavan.lawedu.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit with Gson. Every call carries "Authorization: token" and calls back on the main thread.
 * The system property "lawedu.server" (e.g. "http://127.0.0.1:12345"), read at call time, sends
 * requests for the app's own hosts to that address instead, keeping path and query.
 */
public class NetUtil {
    public static final String SERVER_PROPERTY = "lawedu.server";
    private static final List<String> HOSTS = Arrays.asList("api.example", "service.example",
            "training.example", "portal.example", "cert-service.example", "203.0.113.10");
    private static NetUtil instance;
    private final Retrofit retrofit;

    private NetUtil() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    return chain.proceed(request.newBuilder()
                            .url(redirect(request.url()))
                            .header("Authorization", SpUtils.getToken())
                            .build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/fzpx/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .build();
    }

    public static synchronized NetUtil getInstance() {
        if (instance == null) instance = new NetUtil();
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    private static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl to = server == null ? null : HttpUrl.parse(server);
        if (to == null || !HOSTS.contains(url.host())) return url;
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    /**
     * The same rewrite for a raw URL string; anything else comes back unchanged.
     */
    public static String redirect(String url) {
        HttpUrl u = url == null ? null : HttpUrl.parse(url);
        if (u == null) return url;
        HttpUrl r = redirect(u);
        return r == u ? url : r.toString();
    }
}
