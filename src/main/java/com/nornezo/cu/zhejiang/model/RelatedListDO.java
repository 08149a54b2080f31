/*
 * Serializable wrapper around a list of SDK Content items, null until set.
 */
package com.nornezo.cu.zhejiang.model;

import com.nornezo.sdk.models.item.Content;

import java.io.Serializable;
import java.util.List;

/**
 * 娱乐专题列表model
 * 
 */

public class RelatedListDO implements Serializable {
	public List<Content> datas;
}
