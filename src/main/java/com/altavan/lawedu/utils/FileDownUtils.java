/*
 * Moves files over HTTP on the calling thread. downLoad streams a URL into a local file, and
 * uploadFile posts a file as a multipart form with OkHttp. Both pass the URL through
 * NetUtil.redirect first, and both log any failure and return null.
 */
package com.altavan.lawedu.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking file transfers; call off the main thread.
 */
public class FileDownUtils {
    /**
     * Saves url to savePath; the file, or null on failure.
     */
    public static File downLoad(String url, String savePath) {
        File file = new File(savePath);
        File dir = file.getParentFile();
        // Missing parent folders are created first so the output stream can open.
        if (dir != null) dir.mkdirs();
        try (InputStream in = new URL(NetUtil.redirect(url)).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return file;
        } catch (Exception e) {
            LogUtils.d("downLoad: " + e);
            // Deletes the partial file so a failed download leaves nothing behind.
            file.delete();
            return null;
        }
    }

    /**
     * Posts the file as a multipart form with the fields type and cardType; the response text, or
     * null on failure.
     */
    public static String uploadFile(String url, File file, int type, int cardType) {
        // The file part is always labelled image/jpeg, whatever the file's real type.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("cardType", String.valueOf(cardType))
                .build();
        Request request = new Request.Builder().url(NetUtil.redirect(url)).post(body).build();
        // Each call uses a new client, and try-with-resources closes the response. A non-2xx reply
        // still returns its text, because the status is only logged.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String text = response.body() == null ? null : response.body().string();
            LogUtils.d("uploadFile: " + response.code() + " " + text);
            return text;
        } catch (Exception e) {
            LogUtils.d("uploadFile: " + e);
            return null;
        }
    }
}
