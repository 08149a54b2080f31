/*
 * Screen that does nothing beyond returning its PanelInfo identifier.
 */
package com.nornezo.cu.zhejiang;

import com.nornezo.cu.zhejiang.panel.PanelInfo;

/**
 * Panel 19; its content is not part of this source.
 */
public class TVDownloadActivity extends RootFragmentActivity {

    @Override
    public int getPanelID() {
        return PanelInfo.ID_Tvdownload;
    }
}
