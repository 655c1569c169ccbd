/*
 * Follows a shown rewarded ad. Showing blocks open-app ads and clears the cached ad. Dismissal or
 * a show failure allows open-app ads again, and dismissal posts AdEvent (1, 0) with the show's
 * tag.
 */
package app.ads.admob;

import app.rxbus.RxBus;

import app.wallpaper.analytics.AnalyticsEvent;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.hd.hdvideo.wallpaper.ads.OpenAdManager;

import kotlin.Pair;

public final class RewardedContentCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        OpenAdManager.showAllowed = true;
        // Only a rewarded show that paid out restarts the interstitial cool-down, because
        // showRewarded reset rewardEarned before the show.
        if (AdManager.rewardEarned) {
            AdManager.lastShowTime = System.currentTimeMillis();
        }
        RxBus.INSTANCE.post(new AdEvent(1, 0, AdManager.lastTag), 200L);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        // A failed rewarded show allows open-app ads again.
        OpenAdManager.showAllowed = true;
        EventReporter.analytics.trackSimpleEvent(AnalyticsEvent.RewardedLoadSuccessShowFail);
        AnalyticsTracker.INSTANCE.logSingleEvent("e1_show_ads", new Pair<>("REWARD_AD", "showFailWhenLoadSuccess"));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        OpenAdManager.showAllowed = false;
        EventReporter.analytics.trackSimpleEvent(AnalyticsEvent.RewardedAdShowed);
        AnalyticsTracker.INSTANCE.logSingleEvent("e1_show_ads", new Pair<>("REWARD_AD", "showSuccess"));
        // Clearing here as well as in showRewarded keeps isRewardLoaded false once the ad is on
        // screen.
        AdManager.rewardedAd = null;
    }
}
