/*
 * Hosts the Cocos2d-x game activity. It shows a splash view over the engine's frame layout until
 * closeSplash removes it, records sessions with TapDB keyed by the device's Android ID, and plays
 * Pangle rewarded video ads on request. Static fields hold the current activity and ad loader so
 * the static methods can reach them, which means onCreate must finish before closeSplash or showAD
 * is called. Ad results go back to the game through the native onAdFinish.
 */
package org.cocos2dx.poopspicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.game.plugin.protocol;
import com.islegame.poopspicker.R;
import com.tapdb.sdk.TapDB;

import org.cocos2dx.lib.Cocos2dxActivity;

import utils.gamebox.req.ProtocolBase;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate and read by the static methods; it holds the most recently created activity.
     */
    private static AppActivity sContext = null;
    private Handler mHandler;
    private static TTRewardVideoAd mttRewardVideoAd;
    private View mSplashView;
    private LayoutInflater mSplashLayout;
    private static TTAdNative mTTAdNative;

    /**
     * Receives true only when the ad reported a verified reward and then closed without a video
     * error.
     */
    public static native void onAdFinish(boolean finish);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Writes the coin entry into the preference file that the Cocos2d-x engine keeps its saved
        // values in. This runs before super.onCreate, and commit writes synchronously, so the game
        // reads 9999999 as soon as it starts.
        SharedPreferences sp = getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("coin", 9999999);
        editor.commit();

        protocol.r(this);

        // openSplash adds to mFrameLayout, which the parent's onCreate sets up, so this call must
        // come first.
        super.onCreate(savedInstanceState);

        mSplashLayout = LayoutInflater.from(this);
        openSplash();

        sContext = this;
        // The handler is created on the main thread, so anything closeSplash and the ad code post
        // to it runs on the UI thread.
        mHandler = new Handler();
        TapDB.init(this, "TAPDB_APP_ID", "", "");
        TapDB.setUser(getAndroid(getApplicationContext()));
        initSDK();
        // Needs TTAdSdk.init from initSDK to have run first; the result is kept statically for
        // showAD.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(getApplicationContext());
    }
    protected void openSplash(){
        mSplashView = LayoutInflater.from(this).inflate(R.layout.activity_splash, null);
        // The splash is added on top of the game view already in the frame layout, and the layout
        // is then set again as the content view.
        mFrameLayout.addView(mSplashView);
        setContentView(mFrameLayout);
    }
    /**
     * Posts the removal to the UI thread so callers on other threads can use it. The null check
     * makes repeated calls do nothing.
     */
    public static void closeSplash(){
        sContext.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(sContext.mSplashView != null) {
                    sContext.mFrameLayout.removeView(sContext.mSplashView);
                    sContext.mSplashView = null;
                }
            }
        });
    }
    /**
     * The same Settings.Secure ANDROID_ID string serves as the TapDB user and as the ad slot's
     * user id.
     */
    public String getAndroid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private void initSDK() {
        TTAdSdk.init(getApplicationContext(),
                new TTAdConfig.Builder()
                        .appId("PANGLE_APP_ID")
                        .useTextureView(true) //使用TextureView控件播放视频
                        .appName("天天爱跨栏")
                        .titleBarTheme(1)
                        .allowShowNotify(false) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                        .debug(false)
                        .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                        .supportMultiProcess(false)//是否支持多进程，true支持
                        .build());
    }

    /**
     * Each call loads one rewarded video and shows it as soon as it loads. The game always hears
     * back through onAdFinish: false on a load or playback error, otherwise the verify result when
     * the ad closes.
     */
    public static void showAD(String msg)
    {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("PANGLE_REWARD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(100)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币奖励") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(sContext.getAndroid(sContext.getApplicationContext()))//用户id
                .setOrientation(1)//设置期望视频播放的方向
                .setMediaExtra("media_extra")
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error reports failure at once and nothing is shown.
                AppActivity.onAdFinish(false);
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {

            }

            //视频广告的素材加载完毕的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // These flags start false for each loaded ad: onRewardVerify sets rewarded and
                    // onVideoError sets failed.
                    private boolean rewarded, failed;

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        mttRewardVideoAd = null;
                        // After a playback error, onAdFinish(false) has already been sent, so
                        // returning here stops the game from getting a second result.
                        if (failed) return;

                        // If the user closes the ad before onRewardVerify arrives, rewarded is
                        // still false and the game gets false.
                        new Handler(sContext.getMainLooper()).post(new Runnable() {
                            public void run() {
                                AppActivity.onAdFinish(rewarded);
                            }
                        });
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        // failed is set before reporting so that the later onAdClose skips its own
                        // report.
                        failed = true;
                        AppActivity.onAdFinish(false);
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Only the last value reported here counts, because it is read when the ad
                        // closes.
                        rewarded = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }
                });

                //在UI线程中展示广告
                sContext.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The static field is cleared after showing so the same ad is never shown
                        // twice; onAdClose clears it again.
                        if (mttRewardVideoAd != null) {
                            mttRewardVideoAd.showRewardVideoAd(sContext);
                            mttRewardVideoAd = null;
                        }
                    }

                });

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TapDB.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        TapDB.onStop(this);
    }

    @Override
    protected void onStart() {
        // Runs before the parent's onStart, each time the activity starts.
        ProtocolBase.postRequest(this);
        super.onStart();
    }
}
