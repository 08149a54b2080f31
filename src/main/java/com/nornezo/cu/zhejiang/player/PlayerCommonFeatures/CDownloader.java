/*
 * Keeps an AppBehaviorManager reference from setBehavior until destroy. getBehavior returns null
 * before the first set and again after destroy, which is the only teardown.
 */
package com.nornezo.cu.zhejiang.player.PlayerCommonFeatures;

import android.content.Context;

import com.nornezo.cu.zhejiang.player.PlayerBehavior.AppBehaviorManager;

/**
 * Stand-in for the native player engine's downloader (not rebuilt here): it keeps its settings
 * until it is destroyed, and downloads nothing.
 */
public class CDownloader {
    private AppBehaviorManager mBehavior;

    public CDownloader(Context context) {
    }

    public void setBehavior(AppBehaviorManager behavior) {
        mBehavior = behavior;
    }

    public AppBehaviorManager getBehavior() {
        return mBehavior;
    }

    public void destroy() {
        // Clearing the reference is all destroy does, so calling it twice has no further effect.
        mBehavior = null;
    }
}
