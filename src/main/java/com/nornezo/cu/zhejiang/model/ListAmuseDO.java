/*
 * Serializable list entry filled by Gson, with the JSON keys "abstract" and "class" mapped onto
 * desc and clas because both are Java keywords. changeToAssetItem turns an entry into an SDK
 * Content item, and toString gives a readable dump.
 */
package com.nornezo.cu.zhejiang.model;

import com.google.gson.annotations.SerializedName;
import com.nornezo.sdk.models.item.Content;

import java.io.Serializable;
import java.util.List;

/**
 * 娱乐列表model
 * 
 */

public class ListAmuseDO implements Serializable {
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
	public long updatetime = 0;
	public List<String> dramadata = null;
	public String serialize = "";
	public String info = "";
	public int playtime = 0;
	@SerializedName("class")
	public String clas = "";
	public int drama = 0;



	/**
	 * Leaves out dramadata, clas and drama.
	 */
	@Override
	public String toString() {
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

	/**
	 * Copies title, desc and url into a new Content, using name as a fallback title.
	 */
	public Content changeToAssetItem() {
		Content item = new Content();
		item.setName(title);
		item.setDescription(desc);
		item.setUrl(url);
		// If the Content reports a null or empty name after the title is set, name is used
		// instead; for example, title "" with name "A" gives a Content named "A".
		if(item.getName() == null || item.getName().length() <= 0){
			item.setName(name);
		}

		return item;
	}

}
