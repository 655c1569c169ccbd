package app.detail;

/**
 * One shared instance serves every subscription; a non-Throwable argument fails the cast.
 */
public final class SilentErrorConsumer implements m.a.w.c_2 {

    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    // The error is ignored.
    @Override
    public final void d(Object obj) {
        Throwable t = (Throwable) obj;
    }
}
