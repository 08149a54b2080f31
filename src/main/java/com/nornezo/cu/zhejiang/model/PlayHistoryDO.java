/*
 * Watch history row mapped to an xUtils table, storing position and duration for an episode and
 * classifying itself by its type string.
 */
package com.nornezo.cu.zhejiang.model;

import com.lidroid.xutils.db.annotation.Table;
import com.nornezo.sdk.models.BaseBean;

/**
 * 历史观看model
 * 
 * Persisted through xUtils in table tb_play_history.
 */

@Table(name = "tb_play_history")
public class PlayHistoryDO extends BaseBean {
	public int id = 0;
	public String history_id = "";
	public String cid = "";
	public String name = "";
	public String pic = "";
	public String folder_code = "";
	public int episode = -1;
	public String date_time = "";
	public long current_time = 0;
	public long duration = 0;
	public long time = 0;
	public String type = "";
	public String folder_name = "";
	public String pid = "";

	/**
	 * isSeries and isVariety accept either a fixed label or a numeric code ("2" or "4"), while
	 * isLive accepts only its label.
	 */
	public boolean isSeries() {
		return "\u7535\u89c6\u5267".equals(type)
				|| "2".equals(type);
	}

	public boolean isVariety() {
		return "\u7535\u89c6\u4e13\u680f\u6863".equals(type)
				|| "4".equals(type);
	}
	public boolean isLive() {
		return "\u76f4\u64ad".equals(type);
	}
}
