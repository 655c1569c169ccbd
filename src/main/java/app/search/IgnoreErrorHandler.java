/*
 * Error consumer that ignores every failure it receives, shared through one instance.
 */
package app.search;

import io.reactivex.functions.Consumer;
public final class IgnoreErrorHandler implements Consumer {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    @Override
    public final void accept(Object object) {
    }
}
