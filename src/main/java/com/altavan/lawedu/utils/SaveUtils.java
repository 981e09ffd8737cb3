/*
 * Writes images as JPEG files and returns the written File, or null when writing throws. saveFile
 * compresses a Bitmap at quality 100 into bytes, then writes them into UrlUtils.FILE_IMAGE_PATH,
 * creating that directory first. save streams a Bitmap straight into a file under the same path
 * and then recycles it. saves writes at quality 90 to any path the caller gives and leaves the
 * Bitmap alone.
 */
package com.altavan.lawedu.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

//存储file
public class SaveUtils {
    public static File saveFile(String fileName, Bitmap bm) {
        byte[] bytes = bitmapToBytes(bm);
        return saveFile(fileName, bytes);
    }

    public static File saveFile(String fileName, byte[] bytes) {
        FileOutputStream fos = null;
        File file = null;
        try {
            // The result of mkdirs is not checked; if the directory still does not exist, the
            // FileOutputStream constructor throws and the catch returns null.
            File dirFile = new File(UrlUtils.FILE_IMAGE_PATH);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            file = new File(UrlUtils.FILE_IMAGE_PATH, fileName);
            fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.close();
            return file;
        } catch (Exception e) {
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    return null;
                }
            }
        }
    }

    public static byte[] bitmapToBytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 JPEG; any alpha channel is dropped, since JPEG has none.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    public static File save(Bitmap mBitmap, String bitName) {
        // The name is joined to FILE_IMAGE_PATH by plain string concatenation, unlike the
        // File(parent, child) used in saveFile, so the path only lands inside that directory if
        // the constant ends with a separator. The directory is not created here.
        File file = new File(UrlUtils.FILE_IMAGE_PATH + bitName);
        FileOutputStream fOut = null;

        try {
            fOut = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            // Recycled only after a successful write, so callers must not draw this Bitmap once
            // save has returned a File; on an exception it is left intact.
            mBitmap.recycle();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.d("文件没找到：" + e);
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d("文件保存出错：" + e);
            return null;
        }
        // As in saveFile, a failed write returns null rather than the File.
        return file;
    }

    /**
     * Quality 90 and no recycle, so the caller keeps ownership of the Bitmap; the parent directory
     * of path must already exist.
     */
    public static File saves(Bitmap mBitmap, String path) {
        File file = new File(path);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
