/*
 * Error consumer that drops every throwable; the cast fails only if something other than a
 * Throwable is passed.
 */
package app.search;

import io.reactivex.functions.Consumer;
// Swallows errors.
public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    public IgnoreErrorConsumer() {
    }

    @Override
    public final void accept(Object throwable) {
        Throwable error = (Throwable)throwable;
    }
}
