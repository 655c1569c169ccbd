/*
 * Consumes a Throwable and does nothing with it, so any error routed here is dropped silently.
 */
package app.collection;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public final void accept(final Object obj) {
        Throwable it = (Throwable) obj;
    }
}
