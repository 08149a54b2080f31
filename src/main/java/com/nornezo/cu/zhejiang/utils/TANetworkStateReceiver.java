/*
 * Broadcast receiver that stores the latest network classification in a static field and passes it
 * to every registered observer: onDisConnect when there is no network, onConnect with the type
 * otherwise. Observers live in a static list shared by every receiver instance, so they stay
 * registered until unregisterObserver is called.
 */
package com.nornezo.cu.zhejiang.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives each connectivity change, keeps the current network type and tells the observers.
 */
public class TANetworkStateReceiver extends BroadcastReceiver {
    /**
     * Null until the first broadcast arrives; tests reset it to null.
     */
    public static TANetWorkUtil.netType netType;
    private static final List<TANetChangeObserver> observers = new ArrayList<TANetChangeObserver>();

    public static void registerObserver(TANetChangeObserver observer) {
        // Duplicates are detected with equals, so registering the same observer twice still gives
        // one callback per change.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void unregisterObserver(TANetChangeObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        netType = TANetWorkUtil.getAPNType(context);
        // The loop runs over a copy, so an observer can unregister itself during its callback
        // without a ConcurrentModificationException.
        for (TANetChangeObserver observer : new ArrayList<TANetChangeObserver>(observers)) {
            if (netType == TANetWorkUtil.netType.none) {
                observer.onDisConnect();
            } else {
                observer.onConnect(netType);
            }
        }
    }
}
