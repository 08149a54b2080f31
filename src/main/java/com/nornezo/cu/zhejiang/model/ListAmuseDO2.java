/*
 * Variant of the Serializable list entry that carries episodes as a list of AssetDramaItem objects
 * and updatetime as a string, with the same Gson key mapping for "abstract" and "class". Unlike
 * the other fields, updatetime and dramadatas have no initializer, so they stay null when the JSON
 * leaves them out.
 */
package com.nornezo.cu.zhejiang.model;

import com.google.gson.annotations.SerializedName;
import com.nornezo.sdk.models.item.AssetDramaItem;

import java.io.Serializable;
import java.util.List;

/**
 * 娱乐列表model
 * 
 */

public class ListAmuseDO2 implements Serializable {
	public String uptime = "";
	public String column_url = "";
	public String logo = "";
	public String live_url = "";
	public String live_name = "";
	@SerializedName("abstract")
	public String desc = "";
	public int is_drama = -1;
	public String type = "";
	public String title = "";
	public String url = "";
	public int id = 0;
	public String name = "";
	public String pic = "";
	public String intropic = "";
	public String updatetime ;
	public List<AssetDramaItem> dramadatas ;
	public String serialize = "";
	public String info = "";
	public int playtime = 0;
	@SerializedName("class")
	public String clas = "";
	public int drama = 0;



	@Override
	public String toString() {
		// The label reads ListAmuseDO, and dramadatas, clas and drama are not printed.
		return "ListAmuseDO{" +
				"uptime='" + uptime + '\'' +
				", column_url='" + column_url + '\'' +
				", logo='" + logo + '\'' +
				", live_url='" + live_url + '\'' +
				", live_name='" + live_name + '\'' +
				", desc='" + desc + '\'' +
				", is_drama=" + is_drama +
				", type='" + type + '\'' +
				", title='" + title + '\'' +
				", url='" + url + '\'' +
				", id=" + id +
				", name='" + name + '\'' +
				", pic='" + pic + '\'' +
				", intropic='" + intropic + '\'' +
				", updatetime=" + updatetime +
				", serialize='" + serialize + '\'' +
				", info='" + info + '\'' +
				", playtime=" + playtime +
				'}';
	}

}
