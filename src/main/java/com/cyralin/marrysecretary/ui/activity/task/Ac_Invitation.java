package com.cyralin.marrysecretary.ui.activity.task;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;

/**
 * The invitation the user is sent.
 */
public class Ac_Invitation extends BaseActivity {
}
