/*
 * Screen whose single override hands its PanelInfo identifier to the inherited panel handling.
 */
package com.nornezo.cu.zhejiang;

import com.nornezo.cu.zhejiang.panel.PanelInfo;

/**
 * Panel 33; its content is not part of this source.
 */
public class NewsVideoListActivity extends RootFragmentActivity {

    @Override
    public int getPanelID() {
        return PanelInfo.ID_VIDEO_NEWS;
    }
}
