// Stand-in for the StartApp SDK's BannerStandard (ad service, not rebuilt): an empty view.
package com.startapp.android.publish.banner.bannerstandard;

import android.content.Context;
import android.view.View;

public class BannerStandard extends View {
    public BannerStandard(Context context) {
        super(context);
    }
}
