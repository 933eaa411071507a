/*
 * Robolectric tests of the StartApp bridge. A reflective reset clears the bridge's static banner
 * first, then AppActivity is built so that content child 0 is the AdMob banner. The tests check
 * that init creates a banner without attaching it and that show attaches it at index 1 and shows
 * an interstitial. Hide detaches the banner, and load requests a native ad. Listener output
 * printed to System.out is captured to show which callbacks ran.
 */
package com.evrolix.StartAppX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrolix.AppActivity;
import com.startapp.android.publish.banner.bannerstandard.BannerStandard;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartAppXBridgeTest {
    private ViewGroup content;

    @Before
    public void startApp() throws ReflectiveOperationException {
        // The bridge keeps its banner in a static field, so each test starts without one.
        Field banner = StartAppXBridge.class.getDeclaredField("startAppBanner");
        banner.setAccessible(true);
        // The receiver argument is null because the field is static.
        banner.set(null, null);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    // What the bridge's listeners print to standard output while the call runs.
    private static String printed(Runnable call) {
        // The original stream is restored in finally, so an assert failing inside the call does
        // not leave System.out redirected.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        try {
            call.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    private BannerStandard initAndShowBanner() {
        StartAppXBridge.initWithAppIdAndDeveloperIdJNI("app-7", "dev-9");
        StartAppXBridge.initBannerWithPropertiesJNI(1);
        StartAppXBridge.showAdStartAppJNI();
        // Index 1 because the AdMob banner already holds index 0.
        return (BannerStandard) content.getChildAt(1);
    }

    @Test
    public void hideBeforeAnyBannerDoesNothing() {
        StartAppXBridge.hideAdStartAppJNI();
        // Hiding with no banner must not throw, and it leaves only the AdMob view.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void sdkInitGetsBothIds() {
        StartAppXBridge.initWithAppIdAndDeveloperIdJNI("app-7", "dev-9");
        // The first StartAppAd log line is the init call, with the app id and developer id in that
        // order.
        assertEquals("init app-7 dev-9", ShadowLog.getLogsForTag("StartAppAd").get(0).msg);
    }

    @Test
    public void bannerInitIsUnattachedAndReplacesTheFirst() {
        StartAppXBridge.initBannerWithPropertiesJNI(1);
        // Init alone creates a banner but does not attach it.
        assertEquals(1, content.getChildCount());
        BannerStandard first = initAndShowBanner();
        // The bridge scales the banner to 0.8 and pins it to the bottom centre.
        assertEquals(0.8f, first.getScaleX(), 0f);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) first.getLayoutParams()).gravity);

        StartAppXBridge.initBannerWithPropertiesJNI(1);
        // A second init detaches the earlier banner and, again, attaches nothing new.
        assertNull(first.getParent());
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void showAttachesBannerOnceAndShowsInterstitial() {
        String output = printed(() -> {
            BannerStandard banner = initAndShowBanner();
            StartAppXBridge.showAdStartAppJNI();
            // A second show does not add the banner twice, but each show still asks for an
            // interstitial, so "showAd" is logged twice.
            assertEquals(2, content.getChildCount());
            assertEquals(View.VISIBLE, banner.getVisibility());
        });
        assertEquals(2, ShadowLog.getLogsForTag("StartAppAd").stream().filter(log -> log.msg.equals("showAd")).count());
        // The StartAppAd stub calls adDisplayed inside showAd, so this text is printed while the
        // show runs.
        assertTrue(output.contains("Ad Recieved"));
    }

    @Test
    public void hideDetachesAndNextShowReattaches() {
        BannerStandard banner = initAndShowBanner();
        StartAppXBridge.hideAdStartAppJNI();
        assertNull(banner.getParent());
        // Hide both removes the banner from its parent and marks it INVISIBLE.
        assertEquals(View.INVISIBLE, banner.getVisibility());

        StartAppXBridge.showAdStartAppJNI();
        // Show re-attaches the same banner instance at index 1 rather than creating a new one.
        assertSame(banner, content.getChildAt(1));
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void loadMakesNativeAdAndAnswersItsListener() {
        String output = printed(StartAppXBridge::loadAdStartAppJNI);
        assertEquals("loadAd", ShadowLog.getLogsForTag("StartAppNativeAd").get(0).msg);
        // The native ad stub always reports failure, so the bridge's failure callback prints this
        // line.
        assertTrue(output.contains("Ad Failed"));
    }
}
