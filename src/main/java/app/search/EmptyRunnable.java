/*
 * Stateless no-op Action whose shared INSTANCE can be passed wherever RxJava wants a completion
 * callback that does nothing.
 */
package app.search;

import io.reactivex.functions.Action;
// Action that does nothing.
public final class EmptyRunnable implements Action {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    public EmptyRunnable() {
    }

    @Override
    public final void run() {
    }
}
