/*
 * Launch-screen data: an image, a stay value, an expiry and two time strings.
 */
package com.nornezo.cu.zhejiang.model;

public class LauncherDO {
	public String img = "";
	public int stay = 0;
	public long expire = 0;
	public String headDate = "";
	public String timestamp = "";
}
