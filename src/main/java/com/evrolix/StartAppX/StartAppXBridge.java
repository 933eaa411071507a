/*
 * Drives the StartApp ad SDK from native code through static methods that each post their work to
 * the UI thread of the activity stored by initStartAppXBridge. initWithAppIdAndDeveloperIdJNI sets
 * up the SDK and its StartAppAd, and initBannerWithPropertiesJNI builds a hidden banner with
 * bottom-center layout params; both must run before showAdStartAppJNI, which reads that shared
 * state. Show adds the banner to the content view and makes it visible, hide removes it and keeps
 * the object for the next show. Native ads are loaded on their own path by loadAdStartAppJNI.
 */
package com.evrolix.StartAppX;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.bannerstandard.BannerStandard;
import com.startapp.android.publish.nativead.StartAppNativeAd;

public class StartAppXBridge {
    private static Activity s_activity = null;
    private static StartAppNativeAd startAppNativeAd = null;
    private static StartAppAd startAppAd = null;
    private static BannerStandard startAppBanner = null;
    /**
     * Built by initBannerWithPropertiesJNI and reused each time showAdStartAppJNI attaches the
     * banner.
     */
    private static FrameLayout.LayoutParams frameLayoutParam;
    /**
     * Passed to showAd; it only prints to standard output when the ad appears or is hidden.
     */
    private static AdDisplayListener adDisplayListener = new AdDisplayListener() {
        @Override
        public void adHidden(Ad ad) {
            System.out.print("\n\n\n\nAd Hidden\n\n\n\n\n\n");
        }

        @Override
        public void adDisplayed(Ad ad) {
            System.out.print("\n\n\n\nAd Recieved\n\n\n\n\n\n");
        }    };

    /**
     * Used for native ad loads; a received ad is ignored and a failure is only printed.
     */
    private static AdEventListener nativeAdListener = new AdEventListener(){
        public void onReceiveAd(Ad ad)
        {
        }

        public void onFailedToReceiveAd(Ad ad)
        {
            System.out.print("\n\n\n\nAd Failed\n\n\n\n\n\n");
        }
    };


	public static void initStartAppXBridge(Activity activity){
		s_activity = activity;
	}

    @SuppressLint("NewApi")
    static void initBannerWithPropertiesJNI(final int bannerSize){
        s_activity.runOnUiThread(new Runnable() {
            @SuppressLint("NewApi")
            public void run() {


                Log.i("HelloTag" , "initBannerWithPropertiesJNI");
                // Any earlier banner is detached from its parent before being replaced, so calling
                // init again leaves no old banner view on screen.
                if (startAppBanner!=null)
                {
                    ViewGroup layout = (ViewGroup)startAppBanner.getParent();
                    if (layout!=null)
                    layout.removeView(startAppBanner);
                    startAppBanner = null;
                }

                startAppBanner = new BannerStandard(s_activity);
                // Scaling draws the banner at 80% around its center pivot, while its layout bounds
                // keep the unscaled size.
                startAppBanner.setScaleX(0.8f);
                startAppBanner.setScaleY(0.8f);
                // The banner is attached at the bottom center when the ad is shown
                frameLayoutParam= new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // Stays invisible and unattached until showAdStartAppJNI adds it.
                startAppBanner.setVisibility(View.INVISIBLE);
            }
        });
    }

	static void initWithAppIdAndDeveloperIdJNI(final String appId,final String developerId){
        s_activity.runOnUiThread(new Runnable() {
            public void run() {
                // The SDK is initialized with both IDs before the StartAppAd instance is created
                // from the same activity.
                StartAppAd.init(s_activity, appId , developerId);
                startAppAd = new StartAppAd(s_activity);
            }
        });

	}
        
	static void showAdStartAppJNI(){
        s_activity.runOnUiThread(new Runnable() {
            public void run() {
                // Adding only when there is no parent avoids the IllegalStateException that
                // Android raises when a view that already has a parent is added again.
                if (startAppBanner.getParent() == null)
                {
                    s_activity.addContentView(startAppBanner, frameLayoutParam);
                }
                startAppBanner.setVisibility(View.VISIBLE);
                startAppAd.showAd(adDisplayListener);
            }
        });
	}
	
	static void hideAdStartAppJNI(){
        s_activity.runOnUiThread(new Runnable() {
            public void run() {
                if (startAppBanner !=null)
                {
                    ViewGroup layout = (ViewGroup)startAppBanner.getParent();
                    // After removal the banner object is kept, so a later show can attach the same
                    // view again.
                    if (layout!=null)
                    layout.removeView(startAppBanner);
                    startAppBanner.setVisibility(View.INVISIBLE);
                }

            }
        });
	}
        
	static void loadAdStartAppJNI(){
        s_activity.runOnUiThread(new Runnable() {
            public void run() {
                // Each call creates a new native ad object and replaces the stored reference
                // before loading.
                startAppNativeAd = new StartAppNativeAd(s_activity);
                startAppNativeAd.loadAd(nativeAdListener);
            }
        });
	}
	
	private static native void isSharingGranted(boolean granted);


}
