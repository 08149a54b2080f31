/*
 * Serializable entry with name, pic, id, ym and info strings, plus a downloaded flag that starts
 * false.
 */
package com.nornezo.cu.zhejiang.model;

import java.io.Serializable;

/**
 * 娱乐首集列表model
 * 
 */

public class SonListDO implements Serializable {
	public String name = "";
	public String pic = "";
	public String id = "";
	public String ym = "";
	public String info = "";
	public boolean isDownloaded = false;
}
