/* Stand-in for the TapDB analytics service (not rebuilt): each call only logs what it was given. */
package com.tapdb.sdk;

import android.content.Context;
import android.util.Log;

public class TapDB {
    private static final String TAG = "TapDB";

    public static void init(Context context, String appId, String channel, String version) { Log.d(TAG, "init " + appId + " " + channel + " " + version); }
    public static void setUser(String userId) { Log.d(TAG, "setUser " + userId); }
    public static void onResume(Context context) { Log.d(TAG, "onResume " + context); }
    public static void onStop(Context context) { Log.d(TAG, "onStop " + context); }
}
