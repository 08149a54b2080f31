/*
 * Serializable holder for one category entry; its toString prints only name, the two icon ids and
 * cid, leaving out the type and index fields.
 */
package com.nornezo.cu.zhejiang.model;

import java.io.Serializable;

/**
 * 分类列表数据model
 * 
 */

public class CategoryDO implements Serializable {
	public int show_list_type;
	public String type_name;//分类名
	public int show_type;//分类展开形式
	public String cid;//分类ID
	public int index = 0;
	public String name = "";
	public int iconId = 0;
	public int iconId_y = 0;

	@Override
	public String toString() {
		return "CategoryDO{" + "name='" + name + '\'' + ", iconId=" + iconId
				+ ", iconId_y=" + iconId_y + ", cid='" + cid + '\'' + '}';
	}
}
