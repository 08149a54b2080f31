/*
 * Fragment created only through newInstance, which stores the type under ARG_TYPE in the argument
 * Bundle. Arguments survive the framework recreating the fragment, while constructor parameters
 * would not. Code reading the type must use the same key.
 */
package com.nornezo.cu.zhejiang.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A catalog page of the given type, kept in its arguments; its content is not part of this source.
 */
public class MainCommonFragment extends Fragment {
    public static final String ARG_TYPE = "type";

    public static MainCommonFragment newInstance(int type) {
        MainCommonFragment fragment = new MainCommonFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }
}
