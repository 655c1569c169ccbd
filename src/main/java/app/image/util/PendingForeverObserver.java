package app.image.util;

import androidx.lifecycle.Observer;

/** The wrapper of an observer registered with observeForever; the same once-per-value rule. */
public final class PendingForeverObserver<T> extends PendingObserver<T> {

    public PendingForeverObserver(PendingLiveData<T> liveData, Observer<? super T> observer) {
        super(liveData, observer);
    }
}
