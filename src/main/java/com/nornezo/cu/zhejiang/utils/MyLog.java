/*
 * Wrappers over android.util.Log at info and error level; i() always logs under the fixed MyLog
 * tag, which the test base searches.
 */
package com.nornezo.cu.zhejiang.utils;

import android.util.Log;

public class MyLog {
    private static final String TAG = "MyLog";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void Logi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void Loge(String tag, String msg) {
        Log.e(tag, msg);
    }
}
