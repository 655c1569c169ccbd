/*
 * AdLoader listener for one native request. It reports load outcomes to analytics and turns a
 * failure into an error on the Single's emitter. The loaded ad itself reaches the emitter through
 * NativeAdLoadedListener.
 */
package app.ads.admob;

import app.wallpaper.analytics.AnalyticsEvent;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Pair;

import io.reactivex.SingleEmitter;
import io.reactivex.plugins.RxJavaPlugins;

public final class NativeAdListener extends AdListener {
    public final SingleEmitter<NativeAd> emitter;

    public NativeAdListener(SingleEmitter<NativeAd> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        EventReporter.analytics.trackSimpleEvent(AnalyticsEvent.LoadNativeAdFailFinal);
        AnalyticsTracker.INSTANCE.logSingleEvent("e1_load_ads", new Pair<>("NATIVE_AD", "loadFail"));
        // Nothing is emitted once the subscriber is disposed.
        if (!this.emitter.isDisposed()) {
            // A plain exception is enough here: the error handler, NativeLoadErrorHandler, only
            // clears nativeAdDisposable so that loadNativeAds can try again.
            Exception exception = new Exception();
            // Errors the emitter can no longer deliver go to the global handler.
            if (!this.emitter.tryOnError(exception)) {
                RxJavaPlugins.onError(exception);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        // Success only logs here; the ad is emitted by NativeAdLoadedListener.
        super.onAdLoaded();
        EventReporter.analytics.trackSimpleEvent(AnalyticsEvent.LoadNativeAdSuccess);
        AnalyticsTracker.INSTANCE.logSingleEvent("e1_load_ads", new Pair<>("NATIVE_AD", "loadSuccess"));
    }
}
