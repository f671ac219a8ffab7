package com.cyralin.marrysecretary.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyralin.marrysecretary.util.SharedPreferencesUtil;

import java.util.Set;

/**
 * The signed-in user's data. Sign-in writes the shop ids under "shops"; the shop flag is the one
 * SharedPreferencesUtil.setEcshop saves.
 */
public class UserCommon {
    private final Context context;

    public UserCommon(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(SharedPreferencesUtil.NAME, Context.MODE_PRIVATE);
    }

    public Set<String> getShops() {
        return preferences().getStringSet("shops", null);
    }

    public String getEcshop() {
        return preferences().getString(SharedPreferencesUtil.ECSHOP, null);
    }
}
