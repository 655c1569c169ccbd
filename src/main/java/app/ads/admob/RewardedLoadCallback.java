/*
 * Handles rewarded load results. Success caches the ad, and failures retry until more than two
 * loads have started. The first result of either kind sets rewardLoadedOnce and starts the native
 * and open-app loads.
 */
package app.ads.admob;

import app.wallpaper.analytics.AnalyticsEvent;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.hd.hdvideo.wallpaper.ads.OpenAdManager;

import kotlin.Pair;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdManager.rewardLoading = false;
        // Clearing the ad and the loading flag lets loadRewarded start again.
        AdManager.rewardedAd = null;
        EventReporter.analytics.trackSimpleEvent(AnalyticsEvent.LoadRewardedAdFailFinal);
        AnalyticsTracker.INSTANCE.logSingleEvent("e1_load_ads", new Pair<>("REWARD_AD", "loadFail"));
        // rewardFailCount counts started loads: after the first or second load fails, a new one
        // starts at once. From the third on, recovery waits for a 10 s show check that needs a
        // pending show.
        if (AdManager.rewardFailCount > 2) {
            AdManager.scheduleShowCheck$default(AdManager.INSTANCE, 0, false, 3);
        } else {
            // A first result that is a failure still opens postShowCheck and starts the native and
            // open-app loads.
            if (!AdManager.rewardLoadedOnce) {
                AdManager.rewardLoadedOnce = true;
                AdManager.loadNativeAds(AdManager.INSTANCE, null, 1);
                OpenAdManager.INSTANCE.loadAd();
            }
            AdManager.INSTANCE.loadRewarded();
        }
    }

    @Override
    public void onAdLoaded(RewardedAd p0) {
        super.onAdLoaded(p0);
        // Caching the ad makes isRewardLoaded true, so showRewarded can use it.
        AdManager.rewardedAd = p0;
        AdManager.rewardLoading = false;
        EventReporter.analytics.trackSimpleEvent(AnalyticsEvent.LoadRewardedAdSuccess);
        AnalyticsTracker.INSTANCE.logSingleEvent("e1_load_ads", new Pair<>("REWARD_AD", "loadSuccess"));
        if (!AdManager.rewardLoadedOnce) {
            AdManager.rewardLoadedOnce = true;
            AdManager.loadNativeAds(AdManager.INSTANCE, null, 1);
            OpenAdManager.INSTANCE.loadAd();
        }
    }
}
