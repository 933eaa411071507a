/*
 * Shows one banner ad over the host activity and lets native code move, show or hide it. The init
 * method stores the activity and banner in static fields, requests an ad and adds the banner as an
 * overlay; every other method reads both fields, so init must run first. Each JNI method posts its
 * change through runOnUiThread, since Android views may only be changed on the UI thread.
 */
package com.evrolix.AdmobX;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdmobXBridge {
	private static Activity s_activity = null;
	
	//TODO:Replace with your AdMob publisher id
	private static final String ADMOB_ID = "YOUR_ADMOB_PUBLISHER_ID";
	private static AdView s_adView = null;
	
	public static void initAdmobXBridge(Activity activity){
		s_activity = activity;
		try {
			// Both dimensions match the parent, so the banner's own gravity, not this layout,
			// decides where it sits in the content area.
			RelativeLayout.LayoutParams adViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
			s_adView = new AdView(s_activity , AdSize.BANNER, ADMOB_ID);
			AdRequest adRequest = new AdRequest();
			s_adView.loadAd(adRequest);
			s_adView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			// addContentView places the banner on top of the activity's existing content instead
			// of replacing it.
			s_activity.addContentView(s_adView, adViewLayout);
		} catch (Exception e) {
			Log.d("" , "error: " + e);
		}
	}
	
	// 0 places the banner at the top center, anything else at the bottom center
	static void setGravityAdmobJNI(final int number){
		s_activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (number == 0) {
					s_adView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				}else{
					
					s_adView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
				}
				
			}
		});
	}
	
	static void showAdmobJNI(){
		s_activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				s_adView.setVisibility(AdView.VISIBLE);
				
			}
		});
		
	}
	
	static void hideAdmobJNI(){
		s_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				s_adView.setVisibility(AdView.INVISIBLE);
				
			}
		});
	}
	
	/**
	 * 0 hides the banner and any other value shows it; INVISIBLE keeps its layout space, unlike
	 * GONE.
	 */
	static void setAdmobVisibleJNI(final int number){
		s_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (number == 0) {
					s_adView.setVisibility(AdView.INVISIBLE);	
				} else {
					s_adView.setVisibility(AdView.VISIBLE);
				}
				
			}
		});
	}
	
	static void setVisibleAdmobJNI(final boolean visible){
		s_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (visible){
					s_adView.setVisibility(AdView.VISIBLE);	
				} else {
					s_adView.setVisibility(AdView.INVISIBLE);
				}
			}
		});
	}
	/**
	 * Only the exact text "show" makes the banner visible; any other string, including "Show",
	 * hides it.
	 */
	static void setAdmobVisibilityJNI(final String name){
		s_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (name.equals("show") || name == "show") {
					s_adView.setVisibility(AdView.VISIBLE);	
				} else {
					s_adView.setVisibility(AdView.INVISIBLE);	
				}
			}
		});
	}
}
