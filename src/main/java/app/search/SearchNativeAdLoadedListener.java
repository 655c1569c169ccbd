package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import com.google.android.gms.ads.nativead.NativeAd;


import com.hd.hdvideo.wallpaper.data.model.AdsModel;

/**
 * Stores a newly loaded native ad with its load time, refreshes one ad slot near the current
 * position, then destroys the previous ad.
 */
public final class SearchNativeAdLoadedListener implements Consumer {
    public final SearchAdapter fragment;

    public SearchNativeAdLoadedListener(SearchAdapter searchAdapter) {
        this.fragment = searchAdapter;
    }

    @Override
    public final void accept(Object obj) {
        SearchAdapter searchAdapter = this.fragment;
        NativeAd nativeAd = (NativeAd) obj;
        Intrinsics.checkNotNullParameter(searchAdapter, "this$0");
        searchAdapter.adLoading = false;
        AdsModel adsModel = searchAdapter.adModel;
        Intrinsics.checkNotNullExpressionValue(nativeAd, "it");
        long currentTimeMillis = System.currentTimeMillis();
        searchAdapter.adModel = new AdsModel(nativeAd, currentTimeMillis);
        // Align the visible position down to the nearest ad slot
        int offset = searchAdapter.getGridLayoutManager().findLastVisibleItemPosition() - searchAdapter.headerOffset();
        // Example: with adInterval 4, headerOffset 1 and the last visible position at 12, offset is 11, 11 - 11 % 5 =
        // 10, and the slot is 11. An offset of 0 or less uses headerOffset.
        int adPosition = offset <= 0 ? searchAdapter.headerOffset() : offset - offset % (searchAdapter.adInterval + 1) + searchAdapter.headerOffset();
        searchAdapter.notifyItemRangeChanged(adPosition, 1);
        // adModel already points at the new ad, so destroying the old one leaves no destroyed ad
        // held by the adapter.
        if (adsModel != null) {
            NativeAd ads = adsModel.getAds();
            if (ads != null) {
                ads.destroy();
            }
        }
    }
}
