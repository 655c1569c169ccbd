// Stand-in for the Google Mobile Ads SDK (play-services-ads), which cannot run here: only the members the app
// calls. There is no ad server: every load ends in "no fill" (LoadAdError code 3), reported on the main thread.
package com.google.android.gms.ads;

/** The size of a banner, in dp. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
