/*
 * Base for the app's screens: it sets mActivity to itself in onCreate and shows short toasts from
 * a string or a string resource.
 */
package com.cyralin.marrysecretary.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.cyralin.marrysecretary.common.CustomToast;

public class BaseActivity extends FragmentActivity {
    /**
     * Taken from the runtime subclass, so each screen logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    public void showToast(String text) {
        CustomToast.makeText(this, text).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }
}
