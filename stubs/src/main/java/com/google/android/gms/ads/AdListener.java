// Stand-in for the Google Mobile Ads SDK (play-services-ads), which cannot run here: only the members the app
// calls. There is no ad server: every load ends in "no fill" (LoadAdError code 3), reported on the main thread.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
