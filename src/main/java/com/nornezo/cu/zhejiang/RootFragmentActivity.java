/*
 * Base for the panel screens. Each instance registers with the PanelManage singleton when it is
 * created and deregisters when it is destroyed, so the manager holds only live screens. The
 * activity also serves as its own Panel, returning itself from getActivity. Key presses go first
 * to the onPanelKeyDown hook, and the framework sees them only when the hook declines, so a
 * subclass changes key handling by overriding that hook, not onKeyDown.
 */
package com.nornezo.cu.zhejiang;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.nornezo.cu.zhejiang.panel.Panel;
import com.nornezo.cu.zhejiang.panel.PanelManage;

/**
 * Base of every screen: binds itself to PanelManage while it lives.
 */
public abstract class RootFragmentActivity extends FragmentActivity implements Panel {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate, so the manager only receives an activity the
        // framework has already created.
        PanelManage.getInstance().bindPanel(this);
    }

    @Override
    protected void onDestroy() {
        // Deregistration comes before super.onDestroy, so the manager lets go of the screen before
        // the framework tears it down.
        PanelManage.getInstance().RemovePanel(this);
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Gets the first say on a key; returns true when the screen handled it.
     */
    protected boolean onPanelKeyDown(int keyCode, KeyEvent event) {
        // The default declines every key, so screens that do not override it keep the framework's
        // normal key handling.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result consumes the key; super.onKeyDown runs only when the hook returns false.
        if (onPanelKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
