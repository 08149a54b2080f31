/*
 * Serializable detail record filled by Gson, mapping JSON "class" to classtype and "abstract" to
 * desc. It carries a single playurl with its bitrate, a list of episode strings, and a separate
 * vod block whose vods list holds one PlayUrlInfo for each bitrate.
 */
package com.nornezo.cu.zhejiang.model;

import com.google.gson.annotations.SerializedName;
import com.nornezo.sdk.models.item.PlayUrlInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 热点聚焦model
 *
 */

public class RDJJDO implements Serializable {
	public String name = "";
	public String director = "";
	public String actor = "";
	public String area = "";
	@SerializedName("class")
	public String classtype = "";
	public String type = "";
	public String hits = "";
	@SerializedName("abstract")
	public String desc = "";
	public String dramadata = "";
	public List<String> dramslist = null;
	public String playurl = "";
	public String bitrate = "";
	public String intropic = "";
	public String pic = "";
	public String related = "";
	public int index = 0;
	public String timestamp = "";

	/**
	 * These vod fields have no initializer and stay null when absent, unlike the string fields
	 * above, which default to empty.
	 */
	public String vod_assetid;
	public String vod_cid;
	public String vod_bitrate;
	public List<PlayUrlInfo> vods = null;//多码率数据

	@Override
	public String toString() {
		// Prints every field; null vod strings appear as "null".
		return "RDJJDO{" +
				"name='" + name + '\'' +
				", director='" + director + '\'' +
				", actor='" + actor + '\'' +
				", area='" + area + '\'' +
				", classtype='" + classtype + '\'' +
				", type='" + type + '\'' +
				", hits='" + hits + '\'' +
				", desc='" + desc + '\'' +
				", dramadata='" + dramadata + '\'' +
				", dramslist=" + dramslist +
				", playurl='" + playurl + '\'' +
				", bitrate='" + bitrate + '\'' +
				", intropic='" + intropic + '\'' +
				", pic='" + pic + '\'' +
				", related='" + related + '\'' +
				", index=" + index +
				", timestamp='" + timestamp + '\'' +
				", vod_assetid='" + vod_assetid + '\'' +
				", vod_cid='" + vod_cid + '\'' +
				", vod_bitrate='" + vod_bitrate + '\'' +
				", vods=" + vods +
				'}';
	}
}
