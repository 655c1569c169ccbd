/*
 * Handles interstitial load results. A failure retries at once until three loads have started. The
 * first success or final failure starts the rewarded load, and later final failures only schedule
 * a show check.
 */
package app.ads.admob;

import app.wallpaper.analytics.AnalyticsEvent;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Pair;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager.interstitialLoading = false;
        // interstitialFailCount counts started loads: after the first or second load fails a retry
        // starts, and after the third it stops. Once interFinalFailed is set, nothing retries at
        // once.
        if (AdManager.interstitialFailCount < 3 && !AdManager.interFinalFailed) {
            AdManager.interstitialLoading = false;
            AdManager.interstitialAd = null;
            AdManager.INSTANCE.loadInterstitial();
            return;
        }
        EventReporter.analytics.trackSimpleEvent(AnalyticsEvent.LoadInterstitialAdFailFinal);
        AnalyticsTracker.INSTANCE.logSingleEvent("e1_load_ads", new Pair<>("INTER_AD", "loadFail"));
        // Once the rewarded load has been started, recovery goes through a 10 s postShowCheck,
        // which acts only if a show is pending.
        if (AdManager.interFinalFailed) {
            AdManager.scheduleShowCheck$default(AdManager.INSTANCE, 0, false, 3);
            return;
        }
        AdManager.interFinalFailed = true;
        AdManager.INSTANCE.loadRewarded();
    }

    @Override
    public void onAdLoaded(InterstitialAd p0) {
        // Caching the ad serves showInterstitial, and clearing the flag frees loadInterstitial.
        AdManager.interstitialAd = p0;
        AdManager.interstitialLoading = false;
        EventReporter.analytics.trackSimpleEvent(AnalyticsEvent.LoadInterstitialAdSuccess);
        AnalyticsTracker.INSTANCE.logSingleEvent("e1_load_ads", new Pair<>("INTER_AD", "loadSuccess"));
        // Only the first result starts the rewarded load; later successes just cache the ad.
        if (!AdManager.interFinalFailed) {
            AdManager.interFinalFailed = true;
            AdManager.INSTANCE.loadRewarded();
        }
    }
}
