/*
 * Handles the Google Mobile Ads full-screen callbacks for open ads, logging each outcome to two
 * analytics sinks and keeping the shared OpenAdManager.INSTANCE state in step. A successful show
 * logs success and sets isShowingAd to true. A dismissal clears loadedAd, resets isShowingAd and
 * calls loadAd for the next ad. A failed show only logs, and picks one of two outcome names by
 * whether loadedAd is still set.
 */
package app.ads.admob;

import app.wallpaper.analytics.AnalyticsEvent;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;
import kotlin.Pair;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.hd.hdvideo.wallpaper.ads.OpenAdManager;

public final class OpenAdCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        OpenAdManager.INSTANCE.loadedAd = null;
        OpenAdManager.INSTANCE.isShowingAd = false;
        OpenAdManager.INSTANCE.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The branch depends only on loadedAd being non-null, and neither branch changes
        // OpenAdManager state.
        if (OpenAdManager.INSTANCE.loadedAd != null) {
            AnalyticsTracker.instance.logSingleEvent("e1_show_ads", new Pair<>("OPEN_AD", "showFailWhenLoadSuccess"));
            EventReporter.instance.trackSimpleEvent(AnalyticsEvent.OpenLoadSuccessShowFail);
        } else {
            AnalyticsTracker.instance.logSingleEvent("e1_show_ads", new Pair<>("OPEN_AD", "showFailWhenLoadFail"));
            EventReporter.instance.trackSimpleEvent(AnalyticsEvent.OpenAdFailToShow);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        EventReporter.instance.trackSimpleEvent(AnalyticsEvent.OpenAdShowed);
        AnalyticsTracker.instance.logSingleEvent("e1_show_ads", new Pair<>("OPEN_AD", "showSuccess"));
        OpenAdManager.INSTANCE.isShowingAd = true;
    }
}
