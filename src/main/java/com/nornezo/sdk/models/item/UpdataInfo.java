/*
 * Read-only answer object whose fields Gson fills through reflection. A field missing from the
 * JSON keeps its default: null for the strings and false for force. Callers must parse versionCode
 * themselves before comparing it with Constants.versionCode.
 */
package com.nornezo.sdk.models.item;

import com.nornezo.sdk.models.BaseBean;

/**
 * The update service's answer, read by Gson; versionCode comes as text.
 */
public class UpdataInfo extends BaseBean {
	private String versionCode;
	private String versionName;
	private String update;
	private String url;
	private boolean force;

	public String getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getUpdate() {
		return update;
	}

	public String getUrl() {
		return url;
	}

	public boolean getForce() {
		return force;
	}
}
