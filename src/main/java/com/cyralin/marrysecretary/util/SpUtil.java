package com.cyralin.marrysecretary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, such as the push registration id and whether it was uploaded.
 */
public class SpUtil {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static boolean getBooleanSharedPreferences(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    /**
     * Null when nothing is saved under key.
     */
    public static String getStringSharedPreferences(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void setDataSharedPreferences(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }
}
