/*
 * Serializable live channel with id, name, description, stream url, p2p and logo strings, all
 * printed by toString.
 */
package com.nornezo.cu.zhejiang.model;

import java.io.Serializable;

/**
 * 直播频道model
 * 
 */

public class LiveChannelDO implements Serializable {
	public String id = "";
	public String name = "";
	public String desc = "";
	public String url = "";
	public String p2p = "";
	public String logo = "";

	@Override
	public String toString() {
		return "LiveChannelDO{" + "id='" + id + '\'' + ", name='" + name + '\''
				+ ", desc='" + desc + '\'' + ", url='" + url + '\'' + ", p2p='"
				+ p2p + '\'' + ", logo='" + logo + '\'' + '}';
	}
}
