package app.ads.admob;

import com.google.android.gms.ads.nativead.NativeAd;

import m.a.w.c_2;

public final class NativeAdConsumer implements c_2<NativeAd> {
    public static final NativeAdConsumer INSTANCE = new NativeAdConsumer();

    @Override
    public final void d(NativeAd nativeAd) {
        // Passes the loaded ad to nativeAdLiveData, which loadNativeAds returns to callers.
        AdManager.nativeAdLiveData.m(nativeAd);
    }
}
