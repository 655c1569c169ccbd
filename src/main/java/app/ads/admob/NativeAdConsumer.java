/*
 * Success handler for the native-ad Single: it publishes the loaded ad through
 * AdManager.nativeAdLiveData on the main thread, where createNativeAdObservable delivers.
 */
package app.ads.admob;

import com.google.android.gms.ads.nativead.NativeAd;

import io.reactivex.functions.Consumer;

public final class NativeAdConsumer implements Consumer<NativeAd> {
    public static final NativeAdConsumer INSTANCE = new NativeAdConsumer();

    @Override
    public final void accept(NativeAd nativeAd) {
        AdManager.nativeAdLiveData.setValue(nativeAd);
    }
}
