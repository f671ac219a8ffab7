package com.cyralin.marrysecretary.ui.cashback;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;

/**
 * Cash back on an order (extras shopid, orderid and LocationCity).
 */
public class CashBackActivity extends BaseActivity {
}
