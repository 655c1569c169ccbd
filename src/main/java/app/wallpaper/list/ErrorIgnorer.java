/*
 * Shared stateless consumer that takes a Throwable and does nothing with it, so errors are
 * dropped.
 */
package app.wallpaper.list;

import io.reactivex.functions.Consumer;

public final class ErrorIgnorer implements Consumer {
    public static final ErrorIgnorer instance = new ErrorIgnorer();

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
    }
}
