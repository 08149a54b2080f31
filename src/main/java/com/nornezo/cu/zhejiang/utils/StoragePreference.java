/*
 * Lazily created singleton that stores strings in the private preferences file named storage. The
 * SharedPreferences object is looked up from MyApplication.context on every call, so the class
 * works only after the application has started.
 */
package com.nornezo.cu.zhejiang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nornezo.cu.zhejiang.MyApplication;

/**
 * Text values kept in the app's shared preferences.
 */
public class StoragePreference {
    private static final String NAME = "storage";
    private static StoragePreference instance;

    public static synchronized StoragePreference ShareInstance() {
        if (instance == null) {
            instance = new StoragePreference();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return MyApplication.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String get(String key) {
        return preferences().getString(key, null);
    }

    public void put(String key, String value) {
        // commit writes synchronously before returning, so a get right after put sees the new
        // value.
        preferences().edit().putString(key, value).commit();
    }
}
