/*
 * A Robolectric shadow that replaces the bridge's native callback with a Java one the tests can
 * read.
 */
package com.evrolix.SocialSharingX;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the game's native code, which is not in this project: records the answer that
 * SocialSharingXBridge hands to its native isSharingGranted.
 */
@Implements(SocialSharingXBridge.class)
public class ShadowGameNative {
    /**
     * Boxed so that null can mean the bridge has not answered yet.
     */
    static Boolean granted;

    @Implementation
    protected static void isSharingGranted(boolean isGranted) {
        granted = isGranted;
    }
}
