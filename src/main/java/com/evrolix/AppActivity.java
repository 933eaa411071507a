/*
 * Starts the app's only activity and passes it to the AdMob, sharing and StartApp bridges, whose
 * later static calls act on it.
 */
package com.evrolix;

import android.app.Activity;
import android.os.Bundle;

import com.evrolix.AdmobX.AdmobXBridge;
import com.evrolix.SocialSharingX.SocialSharingXBridge;
import com.evrolix.StartAppX.StartAppXBridge;

public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AdMob initialises first, so its banner becomes content child 0 and StartApp's banner
        // later lands at index 1.
        AdmobXBridge.initAdmobXBridge(this);
        SocialSharingXBridge.initSocialSharingXBridge(this);
        StartAppXBridge.initStartAppXBridge(this);
    }
}
