// Stand-in for the Flurry analytics SDK (analytics service, not rebuilt): sends nothing and logs
// what it is told.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
    public static void setCaptureUncaughtExceptions(boolean isEnabled) {
        Log.i("FlurryAgent", "setCaptureUncaughtExceptions " + isEnabled);
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.i("FlurryAgent", "onStartSession " + context + " " + apiKey);
    }
}
