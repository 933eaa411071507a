// Stand-in for the StartApp SDK's AdDisplayListener (ad service, not rebuilt).
package com.startapp.android.publish;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adDisplayed(Ad ad);
}
