package app.image.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/** Live data whose observers are wrapped so that they see each new value once. */
public final class PendingLiveData<T> extends MutableLiveData<T> {

    /** Set whenever a new value is stored and not yet delivered. */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Every registration gets its own wrapper around the given observer.
        super.observe(owner, new PendingObserver(this, observer));
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        super.observeForever(new PendingForeverObserver(this, observer));
    }

    @Override
    public void postValue(T t) {
        // The flag is set before the value is passed on, so anything notified during the super
        // call already sees it set.
        this.pending.set(true);
        super.postValue(t);
    }

    @Override
    public void setValue(T t) {
        // Same ordering as above.
        this.pending.set(true);
        super.setValue(t);
    }
}
