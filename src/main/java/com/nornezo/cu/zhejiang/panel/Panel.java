/*
 * Contract for a navigable screen: its hosting Activity and its PanelInfo screen ID.
 */
package com.nornezo.cu.zhejiang.panel;

import android.app.Activity;

public interface Panel {
	public Activity getActivity();
	public int getPanelID();

}
