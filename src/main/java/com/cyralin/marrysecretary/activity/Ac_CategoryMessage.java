package com.cyralin.marrysecretary.activity;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;

/**
 * A category of messages; its extra isType picks the category.
 */
public class Ac_CategoryMessage extends BaseActivity {
}
