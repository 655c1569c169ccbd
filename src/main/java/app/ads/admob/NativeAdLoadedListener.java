package app.ads.admob;

import com.google.android.gms.ads.nativead.NativeAd;

import io.reactivex.SingleEmitter;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final SingleEmitter<NativeAd> emitter;

    public NativeAdLoadedListener(SingleEmitter<NativeAd> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad is passed on only while the subscriber is not disposed.
        SingleEmitter<NativeAd> it = this.emitter;
        if (!it.isDisposed()) {
            it.onSuccess(nativeAd);
        }
    }
}
