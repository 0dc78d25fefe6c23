/* Stand-in for the game-box plug-in (not rebuilt): only logs that it was called. */
package com.game.plugin;

import android.app.Activity;
import android.util.Log;

public class protocol {
    public static void r(Activity activity) { Log.d("protocol", "r " + activity); }
}
