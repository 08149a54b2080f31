/*
 * Wraps one DownloadingDO row; the reference is fixed at construction, and the class exposes
 * nothing further.
 */
package com.nornezo.cu.zhejiang.utils;

import com.nornezo.cu.zhejiang.model.DownloadingDO;

/**
 * A download to resume, for the stored row it continues.
 */
public class Download {
    private final DownloadingDO downloading;

    public Download(DownloadingDO downloading) {
        this.downloading = downloading;
    }
}
