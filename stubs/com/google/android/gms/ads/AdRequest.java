// Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves.
// A request carries nothing; it only has to be built and handed to loadAd.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
