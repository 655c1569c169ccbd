/*
 * Called on whatever thread the subject emits on. It wraps the callback and event in an
 * OnNextRunnable and queues it on RxBus.mainHandler.
 */
package app.rxbus;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Hands each received event to the main thread. */
public final class PostingConsumer implements Consumer<Object> {

    public final Function1 onNext;

    public PostingConsumer(Function1 onNext) {
        this.onNext = onNext;
    }

    @Override
    public final void accept(Object t) {
        Function1 callback = this.onNext;
        RxBus.mainHandler.post(new OnNextRunnable(callback, t));
    }
}
