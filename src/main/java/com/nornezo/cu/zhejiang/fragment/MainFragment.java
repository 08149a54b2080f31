package com.nornezo.cu.zhejiang.fragment;

import android.support.v4.app.Fragment;

/**
 * The 首页 page; its content is not part of this source.
 */
public class MainFragment extends Fragment {

    /**
     * Returns a new instance with no arguments on each call; nothing is cached.
     */
    public static MainFragment newInstance() {
        return new MainFragment();
    }
}
