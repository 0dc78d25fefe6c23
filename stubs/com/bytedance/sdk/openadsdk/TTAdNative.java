/* Stand-in for the ad SDK's loader (not rebuilt): every load hands over a rewarded video ad for the slot. */
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoCached();
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        // Calls back at once; the SDK loads asynchronously.
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
    }
}
