/*
 * Runs AppActivity under Robolectric with its native onAdFinish replaced by the NativeSide shadow,
 * which records the last value and counts calls. Tests start the activity via launchFrame, then
 * check the stored coins, the splash, closeSplash, and what showAD reports for each stubbed video
 * ending. The recorded values are static and outlive a test, so tests reset them first, and the
 * main looper is idled so posted work runs before asserting.
 */
package org.cocos2dx.poopspicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppActivityTest.NativeSide.class)
public class AppActivityTest {
    /** Stands in for the game's native library, which implements onAdFinish. */
    @Implements(AppActivity.class)
    public static class NativeSide extends ShadowActivity {
        /**
         * Null means no report yet; tests set it to null so a value left from an earlier run
         * cannot pass.
         */
        static Boolean adFinished;
        /**
         * Counts reports so a test can demand exactly one per shown ad.
         */
        static int reports;

        @Implementation
        protected static void onAdFinish(boolean finish) { adFinished = finish; reports++; }
    }

    private ViewGroup launchFrame() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Child 0 of the content view is the stub engine's mFrameLayout, where the app places its
        // splash.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startWritesCoinsAndShowsSplash() {
        ViewGroup frame = launchFrame();
        // 0 is the fallback, so this fails if start-up wrote nothing under coin.
        assertEquals(9999999, RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", 0).getInt("coin", 0));
        // The stub frame starts empty, so the one child must be the splash.
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0).isShown());
    }

    @Test
    public void closeSplashRemovesItOnce() {
        ViewGroup frame = launchFrame();
        AppActivity.closeSplash();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, frame.getChildCount());
        // A second close, with the splash already removed, must leave the frame as it is.
        AppActivity.closeSplash();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void showAdTellsTheGameItFinished() {
        launchFrame();
        TTRewardVideoAd.ending = "complete";
        NativeSide.adFinished = null;
        AppActivity.showAD("reward");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, NativeSide.adFinished);
    }

    @Test
    public void showAdGrantsNoRewardWhenSkippedOrFailed() {
        launchFrame();
        for (String ending : new String[] {"skip", "error"}) {
            TTRewardVideoAd.ending = ending;
            NativeSide.reports = 0;
            AppActivity.showAD("reward");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Boolean.FALSE, NativeSide.adFinished);
            // adFinished stays false from the skip pass, so this count is what proves the error
            // pass reported again.
            assertEquals(1, NativeSide.reports);
        }
    }
}
