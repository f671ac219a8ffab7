/*
 * Handles two push broadcasts and ignores every other action. For a new registration it saves the
 * id in the config preferences through SpUtil, then sends the bare action "JPushId", so listeners
 * must read the id from preferences rather than from that intent. For an opened notification it
 * copies each top-level key of the JSON extra into a string extra on a new main-screen intent.
 */
package com.cyralin.marrysecretary.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.cyralin.marrysecretary.activity.Ac_MainActivity;
import com.cyralin.marrysecretary.util.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Receives the push service's broadcasts. A registration stores the id and tells the main screen
 * ("JPushId"); an opened notification starts the main screen with its extras.
 */
public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            SpUtil.setDataSharedPreferences(context, "REGISTRATION_ID", intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
            context.sendBroadcast(new Intent("JPushId"));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent main = new Intent(context, Ac_MainActivity.class);
            main.setAction("JPUSH_MESSAGE");
            // A receiver's Context is not an Activity, and starting an activity from it without
            // this flag throws.
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // Malformed JSON is logged, and the main screen still opens without any copied
                // extras.
                JSONObject extras = new JSONObject(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
                Iterator<String> keys = extras.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString turns numbers, booleans and nested values into their text, so
                    // every copied extra is a String.
                    main.putExtra(key, extras.getString(key));
                }
            } catch (JSONException e) {
                Log.w("JPushReceiver", "extras: " + e.getMessage());
            }
            context.startActivity(main);
        }
    }
}
