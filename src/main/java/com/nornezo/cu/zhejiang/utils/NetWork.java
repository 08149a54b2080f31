/*
 * True only when the active network is connected and is Wi-Fi, as classified by TANetWorkUtil.
 */
package com.nornezo.cu.zhejiang.utils;

import android.content.Context;

public class NetWork {

    public static boolean isWifiActive(Context context) {
        return TANetWorkUtil.getAPNType(context) == TANetWorkUtil.netType.wifi;
    }
}
