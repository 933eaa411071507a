/*
 * Robolectric tests of the AdMob bridge. Each test starts AppActivity and takes the AdView the
 * bridge placed in the content view. It then drives that view only through the bridge's static JNI
 * methods and checks its layout, gravity and visibility.
 */
package com.evrolix.AdmobX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.evrolix.AppActivity;
import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdmobXBridgeTest {
    private AdView adView;

    @Before
    public void startApp() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is the AdMob banner because AppActivity initialises AdmobXBridge before the
        // other bridges.
        adView = (AdView) content.getChildAt(0);
    }

    @Test
    public void startHoldsLoadedBannerAtBottomCentre() {
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, adView.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, adView.getLayoutParams().height);
        // 81 is Gravity.BOTTOM (80) combined with CENTER_HORIZONTAL (1).
        assertEquals(81, adView.getGravity());
        // The AdView stub only logs, so a "loadAd" log line is the evidence that a request was
        // made.
        assertTrue(ShadowLog.getLogsForTag("AdView").stream().anyMatch(log -> log.msg.startsWith("loadAd")));
    }

    @Test
    public void gravityZeroIsTopCentreAnyOtherBottomCentre() {
        AdmobXBridge.setGravityAdmobJNI(0);
        // 49 is Gravity.TOP (48) plus CENTER_HORIZONTAL (1). The value 2 then falls into the
        // bottom case, like any non-zero value.
        assertEquals(49, adView.getGravity());
        AdmobXBridge.setGravityAdmobJNI(2);
        assertEquals(81, adView.getGravity());
    }

    @Test
    public void showHideAndVisibilityCalls() {
        AdmobXBridge.hideAdmobJNI();
        assertEquals(View.INVISIBLE, adView.getVisibility());
        AdmobXBridge.showAdmobJNI();
        assertEquals(View.VISIBLE, adView.getVisibility());
        AdmobXBridge.setAdmobVisibleJNI(0);
        assertEquals(View.INVISIBLE, adView.getVisibility());
        // Any non-zero int shows the banner, not just 1.
        AdmobXBridge.setAdmobVisibleJNI(3);
        assertEquals(View.VISIBLE, adView.getVisibility());
        AdmobXBridge.setVisibleAdmobJNI(false);
        assertEquals(View.INVISIBLE, adView.getVisibility());
        AdmobXBridge.setVisibleAdmobJNI(true);
        assertEquals(View.VISIBLE, adView.getVisibility());
        AdmobXBridge.setAdmobVisibilityJNI("Show");
        // "Show" with a capital hides the banner, so the comparison is case-sensitive.
        assertEquals(View.INVISIBLE, adView.getVisibility());
        // A fresh String object shows that the bridge compares text by content, not by reference.
        AdmobXBridge.setAdmobVisibilityJNI(new String("show"));
        assertEquals(View.VISIBLE, adView.getVisibility());
    }
}
