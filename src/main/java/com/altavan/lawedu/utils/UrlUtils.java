package com.altavan.lawedu.utils;

import com.altavan.lawedu.base.App;

import java.io.File;

/**
 * Local folders (app-specific storage, no storage permission needed). Each ends in "/".
 */
public class UrlUtils {
    public static final String FILE_PATH = root();
    public static final String FILE_TXT_PATH = FILE_PATH + "txt/";
    public static final String FILE_IMAGE_PATH = FILE_PATH + "image/";

    private static String root() {
        File dir = App.getApp().getExternalFilesDir(null);
        if (dir == null) dir = App.getApp().getFilesDir();
        return dir.getAbsolutePath() + "/";
    }
}
