package com.cyralin.marrysecretary.activity;

import android.os.Bundle;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.fragment.OrderFragment;

/**
 * An order's progress on its own screen, opened at the step its extra action names.
 */
public class Ac_ProgressDetails extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderFragment fragment = OrderFragment.newInstance(getIntent().getStringExtra("orderid"),
                getIntent().getStringExtra("shopid"), getIntent().getStringExtra("action"));
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
