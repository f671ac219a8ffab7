/*
 * Saves the shop flag under ECSHOP in the "user" file; apply updates memory at once and disk
 * later.
 */
package com.cyralin.marrysecretary.util;

import android.content.Context;

/**
 * The user's saved data. UserCommon reads it back.
 */
public class SharedPreferencesUtil {
    public static final String NAME = "user";
    public static final String ECSHOP = "ecshop";

    public static void setEcshop(Context context, String ecshop) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(ECSHOP, ecshop).apply();
    }
}
