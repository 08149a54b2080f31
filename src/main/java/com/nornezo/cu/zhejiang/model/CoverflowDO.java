/*
 * Holds one coverflow entry's poster and ap strings, both empty by default.
 */
package com.nornezo.cu.zhejiang.model;

public class CoverflowDO {
	public String poster = "";
	public String ap = "";
}
