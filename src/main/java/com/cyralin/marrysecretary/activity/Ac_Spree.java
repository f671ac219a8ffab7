package com.cyralin.marrysecretary.activity;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;

/**
 * The gift offered to the user.
 */
public class Ac_Spree extends BaseActivity {
}
