package com.cyralin.marrysecretary.ui.fragment;

import android.os.Bundle;

/**
 * The user's own page. The flag says whether the main screen has its discovery page.
 */
public class MineFragment extends BaseFragment {
    public static MineFragment newInstance(boolean isOpen) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putBoolean("isOpen", isOpen);
        fragment.setArguments(args);
        return fragment;
    }
}
