/*
 * The received error object is dropped, so the completion cannot tell one failure from another;
 * each accept call invokes it once.
 */
package app.detail;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/** The favourite write failed: the completion gets null. */
public final class FavoriteErrorConsumer implements Consumer {
    public final Function1 completion;

    public FavoriteErrorConsumer(Function1 completion) {
        this.completion = completion;
    }

    @Override
    public final void accept(Object obj) {
        this.completion.invoke(null);
    }
}
