/*
 * Shared Action that does nothing, for reactive calls that need a completion handler but no work.
 */
package app.ui.main;

public final class NoOpAction implements io.reactivex.functions.Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
