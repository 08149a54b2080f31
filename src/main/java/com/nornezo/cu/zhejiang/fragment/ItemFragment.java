/*
 * Empty Fragment; the public no-argument constructor lets the framework recreate it from saved
 * state.
 */
package com.nornezo.cu.zhejiang.fragment;

import android.support.v4.app.Fragment;

/**
 * A page named by its "arg" argument; its content is not part of this source.
 */
public class ItemFragment extends Fragment {

    public ItemFragment() {
    }
}
