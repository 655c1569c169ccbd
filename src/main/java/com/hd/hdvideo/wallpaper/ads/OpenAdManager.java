package com.hd.hdvideo.wallpaper.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.hd.hdvideo.wallpaper.App;

import app.ads.admob.AdManager;

/**
 * Holds the app-open ad. showAllowed is cleared while an interstitial or a rewarded ad is on
 * screen; loadedAd and isShowingAd follow what OpenAdCallback reports.
 */
public final class OpenAdManager {
    public static final OpenAdManager INSTANCE = new OpenAdManager();
    public static boolean showAllowed = true;
    public AppOpenAd loadedAd;
    public boolean isShowingAd;
    public boolean isLoading;

    public void loadAd() {
        // One request at a time, none while an ad is held or ads are off.
        if (AdManager.adsDisabled || isLoading || loadedAd != null) {
            return;
        }
        isLoading = true;
        AppOpenAd.load(App.getInstance(), AdManager.openAdUnitId, AdManager.INSTANCE.buildAdRequest(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        loadedAd = ad;
                        isLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoading = false;
                    }
                });
    }
}
