/*
 * Receives a loaded native ad and stores it, with its load time, as the adapter's current ad
 * model. It then refreshes the one adapter slot where an ad shows near the current scroll position
 * and destroys the ad it replaced.
 */
package app.main.transform;

import io.reactivex.functions.Consumer;
import com.google.android.gms.ads.nativead.NativeAd;
import com.hd.hdvideo.wallpaper.data.model.AdsModel;

public final class NativeAdLoadedConsumer implements Consumer {
    public final WallpaperAdapter adapter;

    public NativeAdLoadedConsumer(WallpaperAdapter wallpaperAdapter) {
        this.adapter = wallpaperAdapter;
    }

    @Override
    public final void accept(Object obj) {
        WallpaperAdapter adapter = this.adapter;
        NativeAd ad = (NativeAd) obj;
        AdsModel previousModel = adapter.nativeAdModel;
        long currentTimeMillis = System.currentTimeMillis();
        adapter.nativeAdModel = new AdsModel(ad, currentTimeMillis);
        int lastPosition = adapter.getLayoutManager().findLastVisibleItemPosition();
        int firstAdPosition = adapter.spanCount * 2;
        // Example: spanCount 2 and adsInterval 4 give firstAdPosition 4; a last visible position
        // of 13 gives offset 9, 9 % 5 = 4, so position 4 + 5 = 9; any last position up to 4 gives
        // 4.
        int offset = lastPosition - firstAdPosition;
        // Place the ad after the first two rows, aligned to the ad interval
        int position = offset > 0 ? firstAdPosition + (offset - offset % (adapter.adsInterval + 1)) : firstAdPosition;
        adapter.notifyItemRangeChanged(position, 1);
        // The old ad is destroyed only after the new model is set and its slot notified.
        if (previousModel != null) {
            NativeAd ads = previousModel.getAds();
            if (ads != null) {
                ads.destroy();
            }
        }
    }
}
