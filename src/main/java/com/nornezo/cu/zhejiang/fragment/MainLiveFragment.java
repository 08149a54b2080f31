package com.nornezo.cu.zhejiang.fragment;

import android.support.v4.app.Fragment;

/**
 * The 直播 page; its content is not part of this source.
 */
public class MainLiveFragment extends Fragment {

    /**
     * Each call builds a fresh instance with no arguments set.
     */
    public static MainLiveFragment newInstance() {
        return new MainLiveFragment();
    }
}
