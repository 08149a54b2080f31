/*
 * Base listener with empty callbacks; subclasses override only the network events they need.
 */
package com.nornezo.cu.zhejiang.utils;

/**
 * Told by TANetworkStateReceiver of each network change; both calls do nothing unless overridden.
 */
public class TANetChangeObserver {

    public void onConnect(TANetWorkUtil.netType type) {
    }

    public void onDisConnect() {
    }
}
