/*
 * Search bar container; it only supplies the two-argument constructor that layout inflation uses,
 * and takes all behaviour from LinearLayout.
 */
package com.nornezo.cu.zhejiang.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The search bar on the main screen.
 */
public class MainSearchLayout extends LinearLayout {

    public MainSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
