/*
 * Error callback for the more-apps request. It only puts a fixed label in an array for a null
 * check and ignores the error it receives.
 */
package app.ui.main;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class MoreAppErrorConsumer implements Consumer {
    public static final MoreAppErrorConsumer INSTANCE = new MoreAppErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(new Object[]{"getMoreApp error"}, "objects");
    }
}
