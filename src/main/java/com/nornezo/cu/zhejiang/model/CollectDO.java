/*
 * Favorite record mapped to an xUtils table, with two checks that sort it by its type string.
 */
package com.nornezo.cu.zhejiang.model;

import com.lidroid.xutils.db.annotation.Table;
import com.nornezo.sdk.models.BaseBean;

/**
 * 收藏model
 * 
 * Stored through xUtils in table tb_collects.
 */

@Table(name = "tb_collects")
public class CollectDO extends BaseBean {
	public int id = 0;
	public String collection_id = "";
	public String cid = "";
	public String name = "";
	public String pic = "";
	public String folder_code = "";
	public String date_time = "";
	public String type = "";
	public int episode = -1;
	public long time = 0;
	public String pid = "";
	public String url = "";
	public String folder_name = "";

	/**
	 * True when type equals a fixed label or the code "2"; calling equals on the literal keeps a
	 * null type from throwing.
	 */
	public boolean isSeries() {
		return "\u7535\u89c6\u5267".equals(type)
				|| "2".equals(type);
	}

	/**
	 * Same pattern, with its own label or the code "4".
	 */
	public boolean isVariety() {
		return "\u7535\u89c6\u4e13\u680f\u6863".equals(type)
				|| "4".equals(type);
	}
}
