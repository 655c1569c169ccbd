/*
 * Shared RxJava Action whose run does nothing, for calls that require a completion callback.
 */
package app.ui.main;

import io.reactivex.functions.Action;

public final class EmptyRunnable implements Action {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
