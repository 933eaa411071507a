// Stand-in for the AdMob SDK's AdSize (ad service, not rebuilt): the one size the bridge asks for.
package com.google.ads;

public enum AdSize {
    BANNER
}
