// Stand-in for the ad SDK's AdSize: no ad network here, so it only tells the banner stand-in how
// much room to take.
package com.google.android.gms.ads;

public final class AdSize {
    /** A 320x50 dp banner. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** A banner as wide as its parent and 50 dp high. */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    final int widthDp;
    final int heightDp;

    AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
