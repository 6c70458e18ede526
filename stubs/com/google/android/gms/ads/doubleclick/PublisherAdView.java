// Stand-in for the Google Mobile Ads SDK's publisher banner view, which no registry here serves.
// It is an empty View: no network, and no ad ever loads.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View {

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
    }
}
