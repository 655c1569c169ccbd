package app.ads.admob;

import com.google.android.gms.ads.nativead.NativeAd;

import m.a.p_2;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final p_2<NativeAd> emitter;

    public NativeAdLoadedListener(p_2<NativeAd> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The cast throws ClassCastException unless the emitter is an m.a.x.e.e.a.a_2. The ad is
        // passed on only when a() returns false.
        m.a.x.e.e.a.a_2 it = (m.a.x.e.e.a.a_2) this.emitter;
        if (!it.a()) {
            it.b(nativeAd);
        }
    }
}
