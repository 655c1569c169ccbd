package app.image.util;

import androidx.lifecycle.Observer;

/** Passes a value of a {@link PendingLiveData} on only while it is pending, so once per value. */
public class PendingObserver<T> implements Observer<T> {

    public final PendingLiveData<T> liveData;
    public final Observer<? super T> observer;

    public PendingObserver(PendingLiveData<T> liveData, Observer<? super T> observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public void onChanged(T t) {
        if (liveData.pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}
