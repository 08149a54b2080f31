/*
 * Keeps the settings object passed to setBehavior until destroyPlayer clears it. getBehavior
 * returns null outside that span.
 */
package com.nornezo.cu.zhejiang.player.PlayerCommonFeatures;

import android.content.Context;

import com.nornezo.cu.zhejiang.player.PlayerBehavior.AppBehaviorManager;

/**
 * Stand-in for the native player engine (a renderer and a device that are not rebuilt here): it
 * keeps its settings until it is destroyed, and plays nothing.
 */
public class CPlayer {
    private AppBehaviorManager mBehavior;

    public CPlayer(Context context) {
    }

    public void setBehavior(AppBehaviorManager behavior) {
        mBehavior = behavior;
    }

    public AppBehaviorManager getBehavior() {
        return mBehavior;
    }

    public void destroyPlayer() {
        // This is the only teardown step; repeated calls leave the reference null.
        mBehavior = null;
    }
}
