package com.nornezo.cu.zhejiang;

import android.app.Activity;

/**
 * Opened by the update dialog with the extras which_update and updateFile; its content is not
 * part of this source.
 */
public class UpdateActivity extends Activity {
}
