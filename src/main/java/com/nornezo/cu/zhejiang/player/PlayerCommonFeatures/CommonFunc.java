/*
 * Static holder for the process-wide player, downloader and preferences, plus a helper that copies
 * bundled assets into the app's private files directory. Each setter replaces the stored reference
 * outright, and each getter returns whatever was last set, which is null before any set. Nothing
 * synchronises these fields, so callers must agree on which thread sets them.
 */
package com.nornezo.cu.zhejiang.player.PlayerCommonFeatures;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps the app's player, downloader and preferences, and places the player's files.
 */
public class CommonFunc {
    private static SharedPreferences sPreferences;
    private static CPlayer sPlayer;
    private static CDownloader sDownloader;

    public static String getUserPath(Context context) {
        // The app-private internal files directory; copyfile writes its files here.
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Copies the asset into getUserPath under the given name.
     */
    public static void copyfile(Context context, String assetName, String fileName) {
        try {
            InputStream in = context.getAssets().open(assetName);
            // An existing file with the same name is overwritten.
            OutputStream out = new FileOutputStream(new File(getUserPath(context), fileName));
            try {
                byte[] buffer = new byte[4096];
                // read returns -1 at end of stream, which ends the loop. Each write copies only
                // the n bytes just read, so the last partial buffer is not padded.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            // A missing asset or an unwritable target is only printed, so the caller cannot tell
            // that the copy failed.
            e.printStackTrace();
        }
    }

    public static void setApplicationSharedPreference(SharedPreferences preferences) {
        sPreferences = preferences;
    }

    public static void setCPlayer(CPlayer player) {
        sPlayer = player;
    }

    public static CPlayer getCPlayer() {
        return sPlayer;
    }

    public static void setCDownloader(CDownloader downloader) {
        sDownloader = downloader;
    }

    public static CDownloader getCDownloader() {
        return sDownloader;
    }
}
