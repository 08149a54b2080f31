/*
 * Runs once when the process starts, before any activity. It keeps the application context in a
 * static field for the static helpers, and copies this package's versionCode and versionName into
 * Constants for the update request.
 */
package com.nornezo.cu.zhejiang;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.nornezo.cu.zhejiang.utils.Constants;

public class MyApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Static helpers such as ShowMessage, StoragePreference and RequestAndParserXml read this
        // field, so it is null until onCreate has run.
        context = getApplicationContext();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            Constants.versionCode = info.versionCode;
            Constants.versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
