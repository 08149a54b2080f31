/*
 * Row type that xUtils DbUtils maps to the tb_downloading table through its public fields.
 */
package com.nornezo.cu.zhejiang.model;

import com.lidroid.xutils.db.annotation.Table;

/**
 * 下载中model
 * 
 */

@Table(name = "tb_downloading")
public class DownloadingDO {
	public int id = 0;
	public String process = "";
}
