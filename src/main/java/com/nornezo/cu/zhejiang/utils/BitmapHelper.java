/*
 * Image helpers: one opens a GET stream for a URL, the other writes a Bitmap as a PNG into
 * internal storage and returns the file's path.
 */
package com.nornezo.cu.zhejiang.utils;

import android.graphics.Bitmap;

import com.nornezo.cu.zhejiang.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapHelper {

    /**
     * Fetches the image with an HTTP GET; null when the server does not answer 200.
     */
    public static InputStream getImageStream(String url) throws IOException {
        // This is blocking network I/O; on Android's main thread it throws
        // NetworkOnMainThreadException, so callers run it in the background.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("GET");
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            // The caller owns the returned stream and must close it.
            return conn.getInputStream();
        }
        // Any status other than 200, such as 404, gives null, so callers must check for null as
        // well as catch IOException.
        return null;
    }

    /**
     * Saves the bitmap as a PNG in the app's files and returns the file's path.
     */
    public static String convertBitmapToPic(Bitmap bitmap) throws IOException {
        // The file name comes from the millisecond clock, so two saves in the same millisecond
        // target the same file.
        File file = new File(MyApplication.context.getFilesDir(), "pic_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
