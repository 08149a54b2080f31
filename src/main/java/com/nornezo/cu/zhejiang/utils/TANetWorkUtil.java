/*
 * Sorts the device's active network into the netType enum using ConnectivityManager. Wi-Fi is
 * checked by network type, while mobile networks are told apart only by the access point name
 * carried in the network's extra info. NetWork and TANetworkStateReceiver both rely on this
 * classification.
 */
package com.nornezo.cu.zhejiang.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class TANetWorkUtil {

    public enum netType {
        wifi, CMNET, CMWAP, none
    }

    /**
     * The active network: wifi, none when nothing is connected, else CMWAP for the "cmwap" access
     * point and CMNET for any other.
     */
    public static netType getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // There is no active network at all in airplane mode, for example; a network that is only
        // connecting also counts as none.
        if (info == null || !info.isConnected()) {
            return netType.none;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return netType.wifi;
        }
        // equalsIgnoreCase(null) is false, so a mobile network with no extra info, or "3gnet", is
        // classed as CMNET; "CMWAP" in any case is classed as CMWAP.
        return "cmwap".equalsIgnoreCase(info.getExtraInfo()) ? netType.CMWAP : netType.CMNET;
    }
}
