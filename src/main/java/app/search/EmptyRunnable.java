package app.search;

// Action that does nothing.
public final class EmptyRunnable implements m.a.w.a {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    public EmptyRunnable() {
    }

    /**
     * Does nothing; one shared instance serves every caller.
     */
    @Override
    public final void run() {
    }
}
