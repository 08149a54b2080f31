/*
 * Serializable related entry with an id, two picture strings, a name and info, all printed by
 * toString.
 */
package com.nornezo.cu.zhejiang.model;

import java.io.Serializable;

/**
 * 娱乐相关专题model
 * 
 */

public class RelatedDO implements Serializable {
	public int id = 0;
	public String pic = "";
	public String intropic = "";
	public String name = "";
	public String info = "";

	@Override
	public String toString() {
		return "RelatedDO{" + "id=" + id + ", pic='" + pic + '\''
				+ ", intropic='" + intropic + '\'' + ", name='" + name + '\''
				+ ", info='" + info + '\'' + '}';
	}
}
