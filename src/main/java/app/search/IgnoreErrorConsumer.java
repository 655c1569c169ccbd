package app.search;

// Swallows errors.
public final class IgnoreErrorConsumer implements m.a.w.c_2 {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    public IgnoreErrorConsumer() {
    }

    /**
     * Any error is discarded without logging. The single shared instance holds no state.
     */
    @Override
    public final void d(Object throwable) {
        Throwable error = (Throwable)throwable;
    }
}
