/*
 * Completion action for a native ad request on the wallpaper adapter: it clears the loading flag,
 * then retries the native ad or falls back to backup ads.
 */
package app.main.transform;

import io.reactivex.functions.Action;
import app.ads.admob.AdManager;

public final class AdsRetryAction implements Action {
    public final WallpaperAdapter adapter;

    public AdsRetryAction(WallpaperAdapter wallpaperAdapter) {
        this.adapter = wallpaperAdapter;
    }

    @Override
    public final void run() {
        WallpaperAdapter adapter = this.adapter;
        adapter.isLoadingAd = false;
        // Retries while fewer than three attempts are counted and no ad is held; otherwise backup
        // ads are requested at most once, guarded by the flag.
        if (adapter.adLoadRetryCount < 3 && adapter.nativeAdModel == null) {
            adapter.loadNativeAd();
        } else if (!adapter.backupAdsRequested) {
            adapter.backupAdsRequested = true;
            AdManager.Companion.loadBackupAds();
        }
    }
}
