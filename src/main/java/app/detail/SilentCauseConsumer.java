package app.detail;

/**
 * One shared instance serves every subscription; any other argument type fails the cast.
 */
public final class SilentCauseConsumer implements m.a.w.c_2 {

    public static final SilentCauseConsumer INSTANCE = new SilentCauseConsumer();

    // The result is ignored.
    @Override
    public final void d(Object obj) {
        c.q_2 it = (c.q_2) obj;
    }
}
