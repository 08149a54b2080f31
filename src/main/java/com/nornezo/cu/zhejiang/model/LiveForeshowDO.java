package com.nornezo.cu.zhejiang.model;

import java.io.Serializable;

/**
 * 直播频道预告model
 * 
 */

public class LiveForeshowDO implements Serializable {
	/**
	 * Must stay Serializable, since LiveDetailDO nests it in its list.
	 */
	public String name = "";
	public String starttime = "";
}
