/*
 * Shows a short toast with the application context; it needs MyApplication.onCreate to have run
 * and a thread with a Looper.
 */
package com.nornezo.cu.zhejiang.utils;

import android.widget.Toast;

import com.nornezo.cu.zhejiang.MyApplication;

public class ShowMessage {

    public static void TostMsg(String text) {
        Toast.makeText(MyApplication.context, text, Toast.LENGTH_SHORT).show();
    }
}
