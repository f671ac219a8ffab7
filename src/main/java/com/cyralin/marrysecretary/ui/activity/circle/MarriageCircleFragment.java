package com.cyralin.marrysecretary.ui.activity.circle;

import com.cyralin.marrysecretary.ui.fragment.BaseFragment;

/**
 * The circle page of the main screen.
 */
public class MarriageCircleFragment extends BaseFragment {
}
