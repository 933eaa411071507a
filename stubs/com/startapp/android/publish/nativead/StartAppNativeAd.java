// Stand-in for the StartApp SDK's StartAppNativeAd (ad service, not rebuilt): with no network
// there is no ad to receive, so each load reports a failure to the listener it is given.
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

public class StartAppNativeAd extends Ad {
    public StartAppNativeAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        Log.i("StartAppNativeAd", "loadAd");
        listener.onFailedToReceiveAd(this);
    }
}
