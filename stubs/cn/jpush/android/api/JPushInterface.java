/*
 * Stand-in for the push service's SDK (not available here). setTags logs the tags and answers
 * code 0; the constants name the broadcasts the app's receiver takes and their extras. A test
 * plays the service by sending those broadcasts.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    /**
     * The notification's own extras, a JSON object.
     */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        Log.i("JPushInterface", "setTags " + tags);
        callback.gotResult(0, null, tags);
    }
}
