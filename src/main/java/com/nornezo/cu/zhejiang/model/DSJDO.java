/*
 * Detail record filled by Gson, where the JSON key "abstract", a Java keyword, is mapped onto the
 * desc field.
 */
package com.nornezo.cu.zhejiang.model;

import com.google.gson.annotations.SerializedName;

/**
 * 电视剧详情model
 * 
 */

public class DSJDO {
	public String name = "";
	public String director = "";
	public String actor = "";
	public String area = "";
	public String type = "";
	public String hits = "";
	@SerializedName("abstract")
	public String desc = "";
	public String dramadata = "";
	public String playurl = "";

}
