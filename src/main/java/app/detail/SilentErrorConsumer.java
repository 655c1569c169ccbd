/*
 * Shared no-op error handler; giving it to subscribe stops RxJava from reporting the error as
 * undelivered.
 */
package app.detail;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer implements Consumer {

    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    // The error is ignored.
    @Override
    public final void accept(Object obj) {
        Throwable t = (Throwable) obj;
    }
}
