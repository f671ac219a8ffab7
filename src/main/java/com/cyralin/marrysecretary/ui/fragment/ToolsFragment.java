package com.cyralin.marrysecretary.ui.fragment;

/**
 * The tools page of the main screen.
 */
public class ToolsFragment extends BaseFragment {
}
