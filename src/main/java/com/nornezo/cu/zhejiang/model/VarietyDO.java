/*
 * Serializable detail record whose fields are all plain strings that default to empty; toString
 * prints each of them.
 */
package com.nornezo.cu.zhejiang.model;

import java.io.Serializable;

/**
 * 娱乐详情model
 * 
 */

public class VarietyDO implements Serializable {
	/**
	 * sonlist is held as a single string, not as a parsed list.
	 */
	public String sonlist = "";
	public String name = "";
	public String typestr = "";
	public String director = "";
	public String livename = "";
	public String hit = "";
	public String playweek = "";
	public String desc = "";

	@Override
	public String toString() {
		return "VarietyDO{" + "sonlist='" + sonlist + '\'' + ", name='" + name
				+ '\'' + ", typestr='" + typestr + '\'' + ", director='"
				+ director + '\'' + ", livename='" + livename + '\''
				+ ", hit='" + hit + '\'' + ", playweek='" + playweek + '\''
				+ ", desc='" + desc + '\'' + '}';
	}
}
