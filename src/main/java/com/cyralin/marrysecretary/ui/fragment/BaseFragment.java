/*
 * Base for the app's pages: it caches the host activity on attach, turns the pager's visibility
 * hint into a no-argument hook, and keeps one lazily made loading dialog.
 */
package com.cyralin.marrysecretary.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.cyralin.marrysecretary.common.CustomToast;

public class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected Activity mActivity;
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set on attach, so the toast and dialog helpers need the fragment attached first; before
        // that mActivity is null.
        mActivity = (Activity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setUserVisibleHint();
        }
    }

    /**
     * Runs each time the page becomes visible to the user.
     */
    protected void setUserVisibleHint() {
    }

    public void showToast(String text) {
        CustomToast.makeText(mActivity, text).show();
    }

    public void showLoadingProgressDialog() {
        // Made once and reused, so repeated show and dismiss pairs share one dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setMessage("加载中...");
        }
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
