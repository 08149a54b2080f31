package com.nornezo.cu.zhejiang.model;

import java.io.Serializable;

/**
 * 直播频道预告model
 * 
 * Must stay Serializable, since LiveDetailDO nests it in its list.
 */

public class LiveForeshowDO implements Serializable {
	public String name = "";
	public String starttime = "";
}
