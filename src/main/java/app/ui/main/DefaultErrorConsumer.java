/*
 * Shared RxJava error callback; INSTANCE is reused across subscriptions, and the errors it gets
 * are neither logged nor rethrown.
 */
package app.ui.main;

import io.reactivex.functions.Consumer;

// Ignores the error it receives
public final class DefaultErrorConsumer implements Consumer {
    public static final DefaultErrorConsumer INSTANCE = new DefaultErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
    }
}
