/*
 * Serializable holder for one image URL, set from an image_file's url element.
 */
package com.nornezo.sdk.models.item;

import com.nornezo.sdk.models.BaseBean;

/**
 * One image of a catalog content.
 */
public class ImageFile extends BaseBean {
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
