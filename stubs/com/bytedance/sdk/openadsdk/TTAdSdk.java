/* Stand-in for the ad SDK's entry point (not rebuilt): no network, no real ads. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static void init(Context context, TTAdConfig config) { }

    public static TTAdManager getAdManager() { return new TTAdManager(); }
}
