/*
 * Caches one xUtils DbUtils on video.db. It is created on first use and created again only when a
 * different application context is passed in.
 */
package com.nornezo.cu.zhejiang.utils;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

public class DataBaseHelper {
    private static final String DB_NAME = "video.db";
    private static DbUtils dbUtils;
    private static Context owner;

    /**
     * One DbUtils for the application that the context belongs to.
     */
    public static synchronized DbUtils getInstance(Context context) {
        // Normalising to the application context lets activity contexts share one instance, and
        // the cache never holds on to an activity.
        Context app = context.getApplicationContext();
        // The identity check on the owner catches a new Application object, as in tests, where the
        // cached instance would point at the old one.
        if (dbUtils == null || owner != app) {
            dbUtils = DbUtils.create(app, DB_NAME);
            owner = app;
        }
        return dbUtils;
    }
}
