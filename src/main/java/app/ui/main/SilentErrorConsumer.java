package app.ui.main;

import m.a.w.c_2;

// Ignores the error it receives
public final class SilentErrorConsumer implements c_2 {
    /**
     * Shared instance. The consumer holds no state, so reuse it.
     */
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    @Override
    public final void d(Object obj) {
        Throwable error = (Throwable) obj;
    }
}
