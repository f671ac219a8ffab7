/*
 * Wraps Toast.makeText with a fixed short duration; callers must still call show().
 */
package com.cyralin.marrysecretary.common;

import android.content.Context;
import android.widget.Toast;

public class CustomToast {
    public static Toast makeText(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
