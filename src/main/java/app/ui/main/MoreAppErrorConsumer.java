package app.ui.main;

import c.w.c.j_2;
import io.reactivex.functions.Consumer;

/**
 * Shared error handler; the throwable is dropped and only a fixed message is used.
 */
public final class MoreAppErrorConsumer implements Consumer {
    public static final MoreAppErrorConsumer INSTANCE = new MoreAppErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        j_2.e(new Object[]{"getMoreApp error"}, "objects");
    }
}
