/*
 * One search suggestion: a name and a url, both empty by default.
 */
package com.nornezo.cu.zhejiang.model;

/**
 * 搜索建议model
 * 
 */

public class SearchSuggestionDO {
	public String name = "";
	public String url = "";
}
