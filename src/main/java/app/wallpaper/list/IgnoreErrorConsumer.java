/*
 * Shared RxJava error callback that accepts any Throwable and discards it, so the error stops
 * here.
 */
package app.wallpaper.list;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
