package app.common;

import j.s.v;

/**
 * Wraps an observer so that each value of a {@link SingleLiveEvent} reaches it only once.
 *
 * @param <T> the value type
 */
public final class OnceObserver<T> implements v<T> {

    public final SingleLiveEvent<T> event;
    public final v<? super T> observer;

    public OnceObserver(SingleLiveEvent<T> singleLiveEvent, v<? super T> observer) {
        event = singleLiveEvent;
        this.observer = observer;
    }

    @Override
    public final void d(T t) {
        if (event.pending.compareAndSet(true, false)) {
            observer.d(t);
        }
    }
}
