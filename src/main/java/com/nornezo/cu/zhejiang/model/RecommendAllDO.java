package com.nornezo.cu.zhejiang.model;

import java.util.List;

/**
 * Named recommend group with an eName and an untyped item list that is null until set.
 */
public class RecommendAllDO {
	public String name = "";
	public String eName = "";
	public List<Object> itemList = null;

	@Override
	public String toString() {
		return "RecommendAllDO{" + "name='" + name + '\'' + ", eName='" + eName
				+ '\'' + ", itemList=" + itemList + '}';
	}
}
