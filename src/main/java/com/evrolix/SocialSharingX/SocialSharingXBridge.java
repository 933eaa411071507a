/*
 * Static entry points that native code calls to reach Android features: Flurry crash capture and
 * sessions, a plain-text share sheet, the store page of the running app, and alert dialogs. Each
 * method posts its work to the UI thread of the activity stored by initSocialSharingXBridge, so
 * that call must come first and the activity is shared by all of them. The high-score dialog is
 * the only path back to native code, reporting the user's choice through isSharingGranted.
 */
package com.evrolix.SocialSharingX;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.flurry.android.FlurryAgent;

import java.util.List;

/**
 * Bridge that lets native code trigger sharing, app rating,
 * Flurry analytics and dialogs on the activity's UI thread.
 */

public class SocialSharingXBridge {
    /**
     * Set once by initSocialSharingXBridge and read by every JNI method, so calling any of them
     * before init ends in a NullPointerException.
     */
    static Activity s_activity;
    protected static final String PICK_CONTACT = null;


    // JNI Calls
    public static void initSocialSharingXBridge(Activity activity) {
        s_activity = activity;
    }

    //Crash Report JNI call
    static void flurrySetCrashReportEnabledJNI(final boolean isEnabled) {
        // runOnUiThread runs the Runnable at once when already on the UI thread and queues it
        // otherwise, so this method can return before the Flurry setting changes.
        s_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FlurryAgent.setCaptureUncaughtExceptions(isEnabled);
            }
        });
    }

    //Flurry Analysis JNI call
    static void flurryStartSessionJNI(final String key) {

        s_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Flurry gets the application context rather than the activity, so the session is
                // not tied to this activity instance.
                FlurryAgent.onStartSession(s_activity.getApplicationContext(), key);
            }
        });
    }

    //Social Sharing JNI Call
    static void shareJNI(final String message) {
        s_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The caller's message becomes the shared body text, while the subject line is
                // fixed.
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                sharingIntent.putExtra(
                        android.content.Intent.EXTRA_SUBJECT, "Hill Climb !!");

                // Wrapping the intent in createChooser makes the system show its app picker every
                // time instead of reusing a default handler.
                s_activity.startActivity(Intent.createChooser(sharingIntent, "Share Hill Climb!!"));
            }
        });
    }

    static void rateAppJNI(final String appID) {
        s_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse("market://details?id=" + s_activity.getApplicationContext().getPackageName());
                Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                // Activities that can open the market URI are listed first; when none is found the
                // method does nothing, so startActivity is never called without a handler.
                List<ResolveInfo> otherApps = s_activity.getPackageManager().queryIntentActivities(rateAppIntent, 0);
                if (otherApps.size() > 0)
                    s_activity.startActivity(rateAppIntent);
            }
        });
    }


    static void quitConfirmationJNI() {
        s_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(s_activity)
                        .setTitle("Hill Climb")
                        .setMessage("Are you sure you want to exit?")
                        .setNegativeButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The task is moved to the background rather than finished;
                                // passing true makes this work whether or not this activity is the
                                // task's root.
                                s_activity.moveTaskToBack(true);

                            }
                        })
                        .setPositiveButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            // The empty listener still closes the dialog, since an AlertDialog
                            // dismisses itself when any of its buttons is clicked.
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });
    }

    static void alertViewWithBikeJNI(final String Title, final String message, final int bikeValue) {
        s_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A single-button dialog showing the caller's title and message; Close only
                // dismisses it.
                new AlertDialog.Builder(s_activity)
                        .setTitle(Title)
                        .setMessage(message)
                        .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();

            }
        });
    }


    /**
     * Shows the caller's message and reports the choice to native code from the UI thread.
     */
    static void highScoreShareNativeJNI(final String message, final int score) {

        s_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                new AlertDialog.Builder(s_activity)
                        .setTitle("Congratulations !!")
                        .setMessage(message)
                        .setNegativeButton("Share", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Share reports true to the native side.
                                isSharingGranted(true);
                            }
                        })
                        .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Close reports false; closing with the back key calls neither
                                // listener, so native code then gets no report.
                                isSharingGranted(false);
                            }
                        })
                        .show();
            }
        });
    }

    // Native calls
    static native void isSharingGranted(boolean granted);

}
