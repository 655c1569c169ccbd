/*
 * Shared stateless error consumer whose accept only casts the Throwable, so errors handed to it
 * are swallowed.
 */
package app.wallpaper.list;

import io.reactivex.functions.Consumer;

public final class ErrorIgnorerFour implements Consumer {
    public static final ErrorIgnorerFour instance = new ErrorIgnorerFour();

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
    }
}
