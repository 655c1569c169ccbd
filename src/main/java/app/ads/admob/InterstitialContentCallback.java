/*
 * Reacts to the shown interstitial's full-screen events. Showing blocks open-app ads through
 * OpenAdManager.showAllowed, dismissal or a show failure allows them again, and each outcome is
 * reported to analytics.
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

public final class InterstitialContentCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        // The dismissal time starts the cool-down that showInterstitial measures against
        // lastShowTime.
        AdManager.lastShowTime = System.currentTimeMillis();
        OpenAdManager.showAllowed = true;
        // Announces the dismissal with the tag that showInterstitial stored.
        RxBus.INSTANCE.post(new AdEvent(0, 1, AdManager.lastTag), 200L);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        EventReporter.analytics.trackSimpleEvent(AnalyticsEvent.InterLoadSuccessShowFail);
        AnalyticsTracker.INSTANCE.logSingleEvent("e1_show_ads", new Pair<>("INTER_AD", "showFailWhenLoadSuccess"));
        OpenAdManager.showAllowed = true;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        EventReporter.analytics.trackSimpleEvent(AnalyticsEvent.InterstitialAdShowed);
        AnalyticsTracker.INSTANCE.logSingleEvent("e1_show_ads", new Pair<>("INTER_AD", "showSuccess"));
        OpenAdManager.showAllowed = false;
    }
}
