package app.main.transform;

/**
 * Shared error handler; the throwable is accepted and nothing is done with it.
 */
public final class AdsLoadErrorLogger implements m.a.w.c_2 {
    public static final AdsLoadErrorLogger INSTANCE = new AdsLoadErrorLogger();

    @Override
    public final void d(Object obj) {
        Throwable error = (Throwable) obj;
    }
}
