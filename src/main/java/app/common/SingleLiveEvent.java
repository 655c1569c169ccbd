package app.common;

import android.util.Log;

import j.s.n_2;
import j.s.u;
import j.s.v;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data whose value is delivered to an observer only once after each set.
 *
 * @param <T> the value type
 */
public final class SingleLiveEvent<T> extends u<T> {

    /**
     * Set on each new value and cleared by the first OnceObserver that delivers it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);
    private static final String TAG = "SingleLiveEvent";

    @Override
    public void f(n_2 owner, v<? super T> observer) {
        // Warn when observers are already registered
        if (e()) {
            // Every observer is still registered, but the shared flag lets only one receive each
            // value.
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }
        // Wrap the observer so each value is delivered only once
        super.f(owner, new OnceObserver<>(this, observer));
        }

        @Override
        public void m(T t) {
            // Set before the value is passed on, so the wrappers see it as pending.
            pending.set(true);
            super.m(t);
        }
}
