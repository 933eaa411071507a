package com.evrolix.AdmobX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        adView = (AdView) content.getChildAt(0);
    }

    @Test
    public void startHoldsLoadedBannerAtBottomCentre() {
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, adView.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, adView.getLayoutParams().height);
        assertEquals(81, adView.getGravity());
        assertTrue(ShadowLog.getLogsForTag("AdView").stream().anyMatch(log -> log.msg.startsWith("loadAd")));
    }
}
