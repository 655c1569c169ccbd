package app.detail;

import io.reactivex.functions.Action;

/** Final hook of the favourite write: nothing to undo. */
public final class FavoriteFinallyAction implements Action {
    public static final FavoriteFinallyAction INSTANCE = new FavoriteFinallyAction();

    @Override
    public final void run() {
    }
}
