// Stand-in for PictureSelector 2.x (not served by any registry here): the system picker behind the calls this app makes.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** The picked file: a "path" extra, a file:// uri, or a content uri copied into the cache folder. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // At most one item is yielded. The library instead reads the whole selection list its
        // picker put into the intent.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        String path = data.getStringExtra("path");
        Uri uri = data.getData();
        if (path == null && uri != null) {
            if ("file".equals(uri.getScheme())) path = uri.getPath();
            else path = copyToCache(uri);
        }
        if (path != null) result.add(new LocalMedia(path));
        return result;
    }

    private static String copyToCache(Uri uri) {
        if (appContext == null) return null;
        File out = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
