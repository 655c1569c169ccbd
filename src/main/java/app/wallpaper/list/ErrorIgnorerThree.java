/*
 * Shared stateless error consumer that drops its Throwable; DeleteConfirmAction passes it as the
 * error handler of the delete chain.
 */
package app.wallpaper.list;

import io.reactivex.functions.Consumer;

public final class ErrorIgnorerThree implements Consumer {
    public static final ErrorIgnorerThree instance = new ErrorIgnorerThree();

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
    }
}
