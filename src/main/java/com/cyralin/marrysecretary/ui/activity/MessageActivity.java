package com.cyralin.marrysecretary.ui.activity;

import android.os.Bundle;

/**
 * The user's messages. Its caller reloads the unread marker when it returns RESULT_OK.
 */
public class MessageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
    }
}
