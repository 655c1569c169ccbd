/*
 * Error callback for a reactive stream that takes the emitted Throwable, casts it, and then
 * discards it, so the failure stops here.
 */
package app.main.transform;

import io.reactivex.functions.Consumer;
public final class AdsLoadErrorLogger implements Consumer {
    public static final AdsLoadErrorLogger INSTANCE = new AdsLoadErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
    }
}
