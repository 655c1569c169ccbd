/*
 * Shared no-op consumer for Unit values; the single INSTANCE can be passed wherever such a
 * callback is needed.
 */
package app.detail;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class SilentCauseConsumer implements Consumer {

    public static final SilentCauseConsumer INSTANCE = new SilentCauseConsumer();

    // The result is ignored.
    @Override
    public final void accept(Object obj) {
        Unit it = (Unit) obj;
    }
}
