package app.ads.admob;

import m.a.w.c_2;

public final class NativeLoadErrorHandler implements c_2<Throwable> {
    public static final NativeLoadErrorHandler INSTANCE = new NativeLoadErrorHandler();

    @Override
    public final void d(Throwable th) {
        // Clearing the handle lets a later loadNativeAds call start a new load.
        AdManager.nativeAdDisposable = null;
    }
}
