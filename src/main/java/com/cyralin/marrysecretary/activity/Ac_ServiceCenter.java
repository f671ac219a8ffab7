package com.cyralin.marrysecretary.activity;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;

/**
 * The service centre of an order (extras shopid and orderid).
 */
public class Ac_ServiceCenter extends BaseActivity {
}
