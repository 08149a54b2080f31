/*
 * Contract for loading behaviour settings from a config file given by path.
 */
package com.nornezo.cu.zhejiang.player.PlayerBehavior;

/**
 * The player's and downloader's settings.
 */
public interface AppBehaviorManager {
    void loadCfgFile(String path);
}
