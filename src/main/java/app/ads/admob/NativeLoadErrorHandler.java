/*
 * Error handler for the native-ad Single: it drops nativeAdDisposable so that a later
 * loadNativeAds call may start a new request.
 */
package app.ads.admob;

import io.reactivex.functions.Consumer;

public final class NativeLoadErrorHandler implements Consumer<Throwable> {
    public static final NativeLoadErrorHandler INSTANCE = new NativeLoadErrorHandler();

    @Override
    public final void accept(Throwable th) {
        AdManager.nativeAdDisposable = null;
    }
}
