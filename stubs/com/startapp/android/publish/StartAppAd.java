// Stand-in for the StartApp SDK's StartAppAd (ad service, not rebuilt): logs what it is told and
// reports each interstitial as displayed to the listener it is given.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd extends Ad {
    public static void init(Activity activity, String appId, String developerId) {
        Log.i("StartAppAd", "init " + appId + " " + developerId);
    }

    public StartAppAd(Context context) {
    }

    public void showAd(AdDisplayListener listener) {
        Log.i("StartAppAd", "showAd");
        // This stub never calls adHidden, unlike the SDK, which calls it when the ad closes.
        listener.adDisplayed(this);
    }
}
