/* Stand-in for the ad SDK's rewarded video (not rebuilt): showing it plays it at once. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
        void onSkippedVideo();
    }

    /** How the next show ends: "complete", "skip" (by the user) or "error" (in playback). */
    public static String ending = "complete";

    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) { this.slot = slot; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    public void setDownloadListener(TTAppDownloadListener listener) { }

    /**
     * Every callback fires inside this call; the SDK instead opens its own video screen and
     * reports later.
     */
    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        if (ending.equals("skip")) listener.onSkippedVideo();
        else if (ending.equals("error")) listener.onVideoError();
        else {
            listener.onVideoComplete();
            listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
        }
        listener.onAdClose();
    }
}
