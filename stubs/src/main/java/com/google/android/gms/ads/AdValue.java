// Stand-in for the Google Mobile Ads SDK (play-services-ads), which cannot run here: only the members the app
// calls. There is no ad server: every load ends in "no fill" (LoadAdError code 3), reported on the main thread.
package com.google.android.gms.ads;

/** The value of a paid ad event; no ad is ever paid for here, so none is made. */
public final class AdValue {
    private AdValue() {
    }
}