package app.common;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data whose value is delivered to an observer only once after each set.
 *
 * @param <T> the value type
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Set on each new value and cleared by the first OnceObserver that delivers it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);
    private static final String TAG = "SingleLiveEvent";

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Warn when observers are already registered
        if (hasActiveObservers()) {
            // Every observer is still registered, but the shared flag lets only one receive each
            // value.
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        // Wrap the observer so each value is delivered only once
        super.observe(owner, new OnceObserver<>(this, observer));
        }

        @Override
        public void setValue(T t) {
            // Set before the value is passed on, so the wrappers see it as pending.
            pending.set(true);
            super.setValue(t);
        }
}
