/*
 * Shared stateless error consumer that casts its Throwable and returns, so the error goes no
 * further.
 */
package app.wallpaper.list;

import io.reactivex.functions.Consumer;

public final class ErrorIgnorerTwo implements Consumer {
    public static final ErrorIgnorerTwo instance = new ErrorIgnorerTwo();

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
    }
}
