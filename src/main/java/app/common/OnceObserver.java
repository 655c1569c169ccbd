package app.common;

import androidx.lifecycle.Observer;

/**
 * Wraps an observer so that each value of a {@link SingleLiveEvent} reaches it only once.
 *
 * @param <T> the value type
 */
public final class OnceObserver<T> implements Observer<T> {

    public final SingleLiveEvent<T> event;
    public final Observer<? super T> observer;

    public OnceObserver(SingleLiveEvent<T> singleLiveEvent, Observer<? super T> observer) {
        event = singleLiveEvent;
        this.observer = observer;
    }

    @Override
    public final void onChanged(T t) {
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}
