/*
 * Screen whose own code is limited to naming its PanelInfo identifier.
 */
package com.nornezo.cu.zhejiang;

import com.nornezo.cu.zhejiang.panel.PanelInfo;

/**
 * Panel 26; its content is not part of this source.
 */
public class UserCenterActivity extends RootFragmentActivity {

    @Override
    public int getPanelID() {
        return PanelInfo.ID_USERINFO;
    }
}
