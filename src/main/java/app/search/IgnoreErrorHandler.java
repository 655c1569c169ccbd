package app.search;

/**
 * Shared no-op error callback. Any error passed to it is dropped.
 */
public final class IgnoreErrorHandler implements m.a.w.c_2 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    @Override
    public final void d(Object object) {
    }
}
