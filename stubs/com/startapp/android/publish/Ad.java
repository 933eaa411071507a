// Stand-in for the StartApp SDK's Ad (ad service, not rebuilt): what the listeners are handed.
package com.startapp.android.publish;

public class Ad {
}
