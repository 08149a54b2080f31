/*
 * Pairs a cid with a download flag and its SeriesItem, which starts null.
 */
package com.nornezo.cu.zhejiang.model;

import com.nornezo.sdk.models.item.SeriesItem;

/**
 * 下载model
 * 
 */

public class DownloadedDO {
	public String cid = "";
	public boolean isDownloaded = false;
	public SeriesItem seriesItem;
}
