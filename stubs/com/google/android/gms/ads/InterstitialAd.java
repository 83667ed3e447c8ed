// Stand-in for the ad SDK's interstitial: with no ad network an ad never loads, so it never shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No ad network: nothing is loaded. */
    public void loadAd(AdRequest request) {
    }

    /** Whether an ad has loaded: never, here. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows a loaded ad; there is none. */
    public void show() {
    }
}
