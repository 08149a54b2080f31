/*
 * Screen whose only own code reports its PanelInfo identifier; RootFragmentActivity does the rest.
 */
package com.nornezo.cu.zhejiang;

import com.nornezo.cu.zhejiang.panel.PanelInfo;

/**
 * Panel 35; its content is not part of this source.
 */
public class ActivityDetail extends RootFragmentActivity {

    @Override
    public int getPanelID() {
        return PanelInfo.ID_ACTIVITY_DETAIL;
    }
}
