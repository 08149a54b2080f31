/*
 * Process-wide mutable state in public static fields: search history, pending downloads, the
 * download-on-mobile switch, login identity, the version read at startup, and the service
 * endpoints. Nothing synchronises these fields, and each holds its value for the life of the
 * process unless code resets it, as the test base does.
 */
package com.nornezo.cu.zhejiang.utils;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    public static List<String> searchHistoryWords = new ArrayList<String>();
    public static List<Download> downloads = new ArrayList<Download>();

    /** 非wifi下也允许下载 */
    public static boolean isSwitchOn = false;
    /**
     * Starts true, so a user is treated as not logged in until some code clears this flag.
     */
    public static boolean needLogin = true;
    public static String phone;
    public static String openId;

    /** Filled by MyApplication from the package's manifest. */
    public static int versionCode;
    public static String versionName;
    public static boolean isAppOpening = false;

    /** Settings: where the catalog and update services answer. */
    public static String catalogUrl = "http://203.0.113.10:8080/catalog_service/catalog";
    public static String updateUrl = "http://update.example:8090/service/update";
}
