/*
 * Stand-in for the analytics SDK (not available here): it only logs the page.
 */
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public static void onPageStart(String page) {
        Log.i("MobclickAgent", "onPageStart " + page);
    }
}
