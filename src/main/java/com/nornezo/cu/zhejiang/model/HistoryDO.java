/*
 * Holds a picture, name and time for one history entry, all as strings.
 */
package com.nornezo.cu.zhejiang.model;

/**
 * 播放历史model
 * 
 */

public class HistoryDO {
	public String pic = "";
	public String name = "";
	public String time = "";
}
