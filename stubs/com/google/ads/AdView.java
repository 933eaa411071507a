// Stand-in for the AdMob SDK's AdView (ad service, not rebuilt): a plain RelativeLayout that
// fetches nothing and logs what it is told.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        Log.i("AdView", "new " + adSize + " " + adUnitId);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "loadAd " + request);
    }
}
