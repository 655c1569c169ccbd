/*
 * Runnable that calls a stored callback with a stored value. It is built by PostingConsumer and
 * executed on the main looper.
 */
package app.rxbus;

import kotlin.jvm.functions.Function1;

public final class OnNextRunnable implements Runnable {

    public final Function1 callback;

    public final Object value;

    public OnNextRunnable(Function1 callback, Object value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        Function1 callback = this.callback;
        Object value = this.value;
        // A null callback is skipped, so the event is dropped without error.
        if (callback != null) {
            callback.invoke(value);
        }
    }
}
