/*
 * Groups live channels under one live type with a url; channelList is null until set, and toString
 * then prints "null".
 */
package com.nornezo.cu.zhejiang.model;

import java.util.List;

/**
 * 直播类型model
 * 
 */

public class LiveDO {
	public String livetype_id = "";
	public String livetype_name = "";
	public String url = "";
	public List<LiveChannelDO> channelList = null;
	@Override
	public String toString() {
		return "LiveDO{" + "livetype_id='" + livetype_id + '\''
				+ ", livetype_name='" + livetype_name + '\'' + ", url='" + url
				+ '\'' + ", channelList=" + channelList + '}';
	}
}
