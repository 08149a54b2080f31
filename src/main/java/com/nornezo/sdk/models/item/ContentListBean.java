/*
 * Container whose getter returns the live list, so the parser appends straight into it.
 */
package com.nornezo.sdk.models.item;

import com.nornezo.sdk.models.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents of one catalog answer; the list is never null.
 */
public class ContentListBean extends BaseBean {
	private List<Content> contentList = new ArrayList<Content>();

	public List<Content> getContentList() {
		return contentList;
	}
}
