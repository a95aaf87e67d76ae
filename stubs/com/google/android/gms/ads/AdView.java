// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves.
// The banner is an empty view: layouts hold it, and loading fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
