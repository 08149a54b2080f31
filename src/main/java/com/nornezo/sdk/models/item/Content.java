/*
 * Model for one catalog entry, filled by RequestAndParserXml: name, description, URL and an image
 * list. The list starts empty and its getter returns the live list, so images are added straight
 * into it. Description and URL have setters but no getters.
 */
package com.nornezo.sdk.models.item;

import com.nornezo.sdk.models.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One content of the catalog service, with its images.
 */
public class Content extends BaseBean {
	private String name;
	private String description;
	private String url;
	private List<ImageFile> image_files = new ArrayList<ImageFile>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<ImageFile> getImage_files() {
		return image_files;
	}
}
