/*
 * Coordinates AdMob loading and showing through static state: at most one interstitial, one
 * rewarded and one native request run at a time, and each loaded ad is cached in a static field.
 * Full-screen ads are shown over the activity held in activityRef. Load results go to separate
 * callback classes, which write back into these fields and chain loads: the first interstitial
 * result starts the rewarded load, and the first rewarded result starts the native and open-app
 * loads. Each show clears its cached ad and sets showPending, and postShowCheck then posts
 * PreloadTask on the main looper to refill missing ads.
 */
package app.ads.admob;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.config.AppConfig;

import app.wallpaper.analytics.AnalyticsEvent;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.R;

import androidx.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;

import kotlin.Pair;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class AdManager {
    /**
     * Null before a load completes and after each show; that null is what lets loadInterstitial
     * and postShowCheck request another.
     */
    public static InterstitialAd interstitialAd;
    public static RewardedAd rewardedAd;
    /**
     * Counts interstitial loads started, not only failures; InterstitialLoadCallback stops
     * immediate retries at 3.
     */
    public static int interstitialFailCount;
    /**
     * Counts rewarded loads started; RewardedLoadCallback compares it with 2.
     */
    public static int rewardFailCount;
    public static final AdManager INSTANCE = new AdManager();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Time in ms of the last interstitial dismissal or paid-out rewarded dismissal; it is 0 until
     * then, so the first interstitial passes the cool-down.
     */
    public static long lastShowTime;
    /**
     * Tag of the latest show, copied into the AdEvent its callbacks post.
     */
    public static String lastTag;
    public static final MutableLiveData<NativeAd> nativeAdLiveData;
    public static final String nativeAdUnitId;
    /**
     * Non-null while a native request is in flight or after it succeeded; loadNativeAds starts
     * nothing while it is set.
     */
    public static Disposable nativeAdDisposable;
    public static final String detailNativeAdUnitId;
    public static final String detailNativeAdKey;
    public static String interstitialUnitId;
    public static final String rewardedUnitId;
    public static final String openAdUnitId;
    public static boolean interstitialLoading;
    public static boolean rewardLoading;
    /**
     * Reset before each rewarded show and set by RewardEarnedListener.
     */
    public static boolean rewardEarned;
    /**
     * Set by the first rewarded load result; until then postShowCheck schedules nothing.
     */
    public static boolean rewardLoadedOnce;
    /**
     * Set once the first interstitial result has started the rewarded load; after that,
     * interstitial failures no longer retry at once.
     */
    public static boolean interFinalFailed;
    /**
     * Set by each show; a non-forced postShowCheck consumes it.
     */
    public static boolean showPending;
    public static final Runnable retryRunnable;
    /**
     * Held weakly so a finished activity can be collected; shows return false while it is null or
     * cleared.
     */
    public static WeakReference<Activity> activityRef;
    /**
     * While true, native loads and both show methods return early.
     */
    public static boolean adsDisabled;

    static {
        lastTag = "";
        nativeAdLiveData = new MutableLiveData<>();
        // Unit ids come from string resources through App.getInstance(), so the App instance must
        // exist before this class is loaded.
        String str = App.getInstance().getString(R.string.admod_ad_native_id);
        nativeAdUnitId = str;
        String str2 = App.getInstance().getString(R.string.admod_ad_detail_native_id);
        detailNativeAdUnitId = str2;
        String str3 = App.getInstance().getString(R.string.admod_ad_detail_native_id);
        detailNativeAdKey = str3;
        App.getInstance().getString(R.string.admod_ad_banner_unit_id);
        String str4 = App.getInstance().getString(R.string.admod_ad_inter_unit_id);
        interstitialUnitId = str4;
        str4 = App.getInstance().getString(R.string.admod_ad_rewarded_video_unit_id);
        rewardedUnitId = str4;
        String str5 = App.getInstance().getString(R.string.admod_ad_open);
        openAdUnitId = str5;
        retryRunnable = PreloadTask.INSTANCE;
    }

    /**
     * Destroys the held native ad and cancels any pending request, leaving both fields null so the
     * next loadNativeAds starts a fresh load; because it calls setValue, it must run on the main
     * thread.
     */
    public static void releaseNativeAd() {
        MutableLiveData<NativeAd> u = nativeAdLiveData;
        NativeAd value = u.getValue();
        if (value != null) {
            value.destroy();
        }
        u.setValue(null);
        Disposable disposable = nativeAdDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        nativeAdDisposable = null;
    }

    // Bit 1 of defaultsMask selects the detail native ad key instead of nativeAdKey.
    public static LiveData loadNativeAds(AdManager adManager, String nativeAdKey, int defaultsMask) {
        String adKey = (defaultsMask & 1) != 0 ? AdManager.detailNativeAdKey : nativeAdKey;
        // Returns the shared LiveData without a new request when ads are off, native ads are
        // unsupported, an ad is held or a request is in flight, so repeated calls share one load.
        if (adsDisabled || !AppConfig.config.getSupportNative() || nativeAdLiveData.getValue() != null || nativeAdDisposable != null) {
            return nativeAdLiveData;
        }
        Single<NativeAd> it = adManager.createNativeAdObservable(adKey);
        // Success fills nativeAdLiveData through NativeAdConsumer; failure only clears
        // nativeAdDisposable and leaves the LiveData as it was.
        Disposable it2 = it != null ? it.subscribe(NativeAdConsumer.INSTANCE, NativeLoadErrorHandler.INSTANCE) : null;
        nativeAdDisposable = it2;
        return nativeAdLiveData;
    }

    /**
     * loadNativeAds with its defaults: the detail native ad key. The dialogs call this form.
     */
    @SuppressWarnings("unchecked")
    public static LiveData<NativeAd> loadNativeAds() {
        // Mask 1 picks detailNativeAdKey, so the null key is not used.
        return (LiveData<NativeAd>) loadNativeAds(INSTANCE, null, 1);
    }

    public final AdRequest buildAdRequest() {
        Bundle extras = new Bundle();
        // Outside an active server configuration, requests are capped at PG-rated content through
        // the AdMob adapter extras.
        if (!AppConfig.config.isActiveServer()) {
            extras.putString("max_ad_content_rating", "PG");
        }
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        return request;
    }

    public final synchronized void postShowCheck(long delayMs, boolean allowForce) {
        // Schedules a refill only after the first rewarded result, only when at least one
        // full-screen ad is missing, and only if a show is pending or the caller forces it.
        if (rewardLoadedOnce && (interstitialAd == null || rewardedAd == null) && (showPending || allowForce)) {
            if (!allowForce) {
                showPending = false;
            }
            // Removing the callback first keeps a single pending PreloadTask, and each call
            // restarts its delay.
            mainHandler.removeCallbacks(retryRunnable);
            mainHandler.postDelayed(retryRunnable, delayMs);
        }
    }

    public static Single<NativeAd> createNativeAdObservable(String adKey) {
        if (adsDisabled) {
            return null;
        }
        NativeAdSource adSource = new NativeAdSource(adKey);
        Single<NativeAd> onObservable = Single.create(adSource);
        // The request is started on an io thread and the result is delivered on the main thread,
        // where NativeAdConsumer's LiveData.setValue has to run.
        return onObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    public final synchronized void loadInterstitial() {
        if (!AppConfig.config.getSupportInter()) {
            return;
        }
        // Allows one load at a time and none while an ad is cached; the attempt is counted before
        // its result is known.
        if (interstitialAd == null && !interstitialLoading) {
            interstitialLoading = true;
            interstitialFailCount++;
            InterstitialAd.load(App.getInstance(), interstitialUnitId, buildAdRequest(), new InterstitialLoadCallback());
        }
    }

    public final synchronized void loadRewarded() {
        if (!AppConfig.config.getSupportReward()) {
            return;
        }
        if (!rewardLoading && !isRewardLoaded()) {
            rewardLoading = true;
            rewardFailCount++;
            RewardedAd.load(App.getInstance(), rewardedUnitId, buildAdRequest(), new RewardedLoadCallback());
        }
    }

    public final synchronized boolean showInterstitial(boolean force, String tag) {
        boolean didShow = false;
        if (adsDisabled) {
            return false;
        }
        WeakReference<Activity> weakReference = activityRef;
        Activity activity;
        if (weakReference == null) {
            activity = null;
        } else {
            activity = weakReference.get();
        }
        if (activity == null) {
            return false;
        }
        if (!AppConfig.config.getSupportInter()) {
            return false;
        }
        boolean canShow = false;
        if (!adsDisabled) {
            // The cool-down comes from config in seconds and is 30 when unset. With 0, the
            // interval is 30000 ms, and a show is allowed more than 30 s after lastShowTime, or
            // when the time difference is zero or negative.
            long waitingSec = AppConfig.config.getWaitingShowInter() == 0L ? 30L : AppConfig.config.getWaitingShowInter();
            long interval = waitingSec * 1000;
            if (interval >= 0L) {
                long diff = System.currentTimeMillis() - lastShowTime;
                if (diff > interval || diff <= 0) {
                    canShow = true;
                }
            }
        }
        // force skips the cool-down but still needs a cached ad; without one, only the failure is
        // logged.
        if (canShow && interstitialAd != null || force) {
            InterstitialAd local = interstitialAd;
            if (local != null) {
                local.setFullScreenContentCallback(new InterstitialContentCallback());
                InterstitialAd localPaid = interstitialAd;
                localPaid.setOnPaidEventListener(PaidEventLogger.INSTANCE);
                // Saved before show so that the dismissal's AdEvent carries this call's tag.
                lastTag = tag;
                InterstitialAd localShow = interstitialAd;
                localShow.show(activity);
                showPending = true;
                // Each interstitial is shown once; clearing it lets the next load start.
                interstitialAd = null;
                didShow = true;
            } else {
                EventReporter.analytics.trackSimpleEvent(AnalyticsEvent.InterFailToShow);
                AnalyticsTracker.INSTANCE.logSingleEvent("e1_show_ads", new Pair<>("INTER_AD", "showFailWhenLoadFail"));
            }
        }
        // Runs after every call that passes the early checks; as a forced check it leaves
        // showPending alone and reloads missing ads 200 ms later.
        postShowCheck(200L, true);
        return didShow;
    }

    public final boolean showRewarded(String tag) {
        boolean didShow = false;
        if (adsDisabled) {
            return false;
        }
        if (!AppConfig.config.getSupportReward()) {
            return false;
        }
        WeakReference<Activity> weakReference = activityRef;
        Activity activity;
        if (weakReference == null) {
            activity = null;
        } else {
            activity = weakReference.get();
        }
        if (activity == null) {
            return false;
        }
        if (this.isRewardLoaded()) {
            // Cleared so that RewardedContentCallback sees only a reward earned in this show.
            rewardEarned = false;
            RewardedAd localRewarded = AdManager.rewardedAd;
            localRewarded.setFullScreenContentCallback(new RewardedContentCallback());
            lastTag = tag;
            RewardedAd localShow = AdManager.rewardedAd;
            localShow.show(activity, RewardEarnedListener.INSTANCE);
            AdManager.rewardedAd = null;
            showPending = true;
            didShow = true;
        } else {
            EventReporter.analytics.trackSimpleEvent(AnalyticsEvent.RewardedFailToShow);
            AnalyticsTracker.INSTANCE.logSingleEvent("e1_show_ads", new Pair<>("REWARD_AD", "showFailWhenLoadFail"));
        }
        postShowCheck(200L, true);
        return didShow;
    }

    public final boolean isRewardLoaded() {
        return rewardedAd != null;
    }

    // Bit 1 of mask uses the default 10 s delay, bit 2 turns allowForce off.
    public static void scheduleShowCheck$default(AdManager $this, long delayMs, boolean allowForce, int mask) {
        // With mask 3, which both load callbacks pass, this becomes postShowCheck(10000, false)
        // whatever delayMs and allowForce hold.
        $this.postShowCheck((mask & 1) != 0 ? 10000L : delayMs, (mask & 2) != 0 ? false : allowForce);
    }
}
