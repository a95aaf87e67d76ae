// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves.
// No ad network is reached: initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
