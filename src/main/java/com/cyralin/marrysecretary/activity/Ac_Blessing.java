package com.cyralin.marrysecretary.activity;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;

/**
 * The blessing share of an order (extras shopid, orderid and type).
 */
public class Ac_Blessing extends BaseActivity {
}
