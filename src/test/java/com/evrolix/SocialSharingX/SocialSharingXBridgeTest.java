/*
 * Robolectric tests of the sharing bridge. Each test starts AppActivity and calls one static JNI
 * method, then checks the result through what Android recorded: Flurry stub logs, started intents,
 * the latest AlertDialog or the answer caught by ShadowGameNative. The dialog tests click a button
 * and then run the main looper, so the button's handling finishes before the asserts run.
 */
package com.evrolix.SocialSharingX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.evrolix.AppActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.evrolix.SocialSharingX", shadows = ShadowGameNative.class)
public class SocialSharingXBridgeTest {
    private AppActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Returns the newest FlurryAgent message. It throws IndexOutOfBoundsException if nothing has
     * been logged under that tag.
     */
    private String lastFlurryLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FlurryAgent");
        return logs.get(logs.size() - 1).msg;
    }

    /**
     * Clicks a button on the newest dialog and returns that dialog so callers can check isShowing.
     */
    private AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Dialog button clicks are handled through the main looper, so without idling, the
        // dismissal and callbacks would not have run yet.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void crashReportFlagReachesFlurry() {
        SocialSharingXBridge.flurrySetCrashReportEnabledJNI(true);
        assertEquals("setCaptureUncaughtExceptions true", lastFlurryLog());
        SocialSharingXBridge.flurrySetCrashReportEnabledJNI(false);
        assertEquals("setCaptureUncaughtExceptions false", lastFlurryLog());
    }

    @Test
    public void sessionStartsWithApplicationContextAndKey() {
        SocialSharingXBridge.flurryStartSessionJNI("KEY-42");
        // The stub logs the Context's toString, so this line proves the application context is
        // passed rather than the activity.
        assertEquals("onStartSession " + activity.getApplicationContext() + " KEY-42", lastFlurryLog());
    }

    @Test
    public void shareOffersPlainTextMessageInChooser() {
        SocialSharingXBridge.shareJNI("I scored 1234");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("I scored 1234", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensMarketPageOnlyWhenSomethingResolvesIt() {
        SocialSharingXBridge.rateAppJNI("ignored");
        // Nothing is registered to handle the market URI yet, so the bridge starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The URI is built from the activity's package name; both calls pass "ignored" as the
        // argument and still expect this exact data.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.isDefault = true;
        // Registering a resolver for an equal intent is what makes the second call start it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        SocialSharingXBridge.rateAppJNI("ignored");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(market.getData(), started.getData());
    }

    @Test
    public void quitYesMovesTaskBackAndNoOnlyCloses() {
        SocialSharingXBridge.quitConfirmationJNI();
        AlertDialog dialog = click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // The positive button only dismisses the dialog.
        assertFalse(shadowOf(activity).isTaskMovedToBack());

        SocialSharingXBridge.quitConfirmationJNI();
        click(DialogInterface.BUTTON_NEGATIVE);
        // The negative button is the one that sends the task to the back.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void alertShowsTitleAndMessageAndCloses() {
        SocialSharingXBridge.alertViewWithBikeJNI("Level 3", "New bike unlocked", 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Level 3", shadowOf(dialog).getTitle());
        assertEquals("New bike unlocked", shadowOf(dialog).getMessage());
        click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void highScoreAnswersNativeCode() {
        // Each call opens a new dialog, so click acts on the dialog that call opened.
        SocialSharingXBridge.highScoreShareNativeJNI("You reached 900", 900);
        click(DialogInterface.BUTTON_NEGATIVE);
        // The negative button reports true to the native callback, and the positive button reports
        // false.
        assertEquals(Boolean.TRUE, ShadowGameNative.granted);

        SocialSharingXBridge.highScoreShareNativeJNI("You reached 900", 900);
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Boolean.FALSE, ShadowGameNative.granted);
    }
}
