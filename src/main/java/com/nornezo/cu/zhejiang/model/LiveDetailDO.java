/*
 * Serializable channel detail that adds a nested list of foreshow entries and a timestamp to the
 * channel fields.
 */
package com.nornezo.cu.zhejiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 直播频道详情model
 * 
 */

public class LiveDetailDO implements Serializable {
	public String id = "";
	public String name = "";
	public String desc = "";
	public String url = "";
	public String p2p = "";
	public String logo = "";
	public List<List<LiveForeshowDO>> list = null;
	public String timestamp = "";
}
