/*
 * Screen that contributes just its PanelInfo identifier; lifecycle binding comes from
 * RootFragmentActivity.
 */
package com.nornezo.cu.zhejiang;

import com.nornezo.cu.zhejiang.panel.PanelInfo;

/**
 * Panel 28; its content is not part of this source.
 */
public class LoginActivity2 extends RootFragmentActivity {

    @Override
    public int getPanelID() {
        return PanelInfo.ID_LOGIN;
    }
}
