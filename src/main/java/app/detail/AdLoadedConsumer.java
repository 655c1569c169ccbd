package app.detail;

import com.google.android.gms.ads.nativead.NativeAd;
import com.hd.hdvideo.wallpaper.data.model.AdsModel;

import io.reactivex.functions.Consumer;

/** A native ad for the pager arrived: it is kept and the ad pages are bound with it. */
public final class AdLoadedConsumer implements Consumer {
    public final DetailPagerAdapter adapter;

    public AdLoadedConsumer(DetailPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void accept(Object obj) {
        this.adapter.adsModel = new AdsModel((NativeAd) obj, 0L);
        this.adapter.resetAdLoading();
        for (Object holder : this.adapter.getHolders()) {
            if (holder instanceof NativeAdBinder) {
                ((NativeAdBinder) holder).bindAd(this.adapter.adsModel);
            }
        }
    }
}
