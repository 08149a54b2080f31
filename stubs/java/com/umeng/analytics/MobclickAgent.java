package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng analytics (not served by any registry, and an analytics service that is not
 * rebuilt): it records nothing.
 */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
