package app.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import m.a.x.e.d.g;

/** Event bus that delivers posted objects to named subscribers on the main thread. */
public final class RxBus {

    public static final RxBus INSTANCE = new RxBus();

    /**
     * Bound to the main looper, so callbacks run there whichever thread posted the event.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Active subscriptions by subscriber name. */
    public static final HashMap<String, m.a.u.c_2> disposables = new HashMap<>();

    public static final Lazy lazySubject = m.a.y.a.a2(SubjectFactory.INSTANCE);

    public final m.a.a0.a<Object> getSubject() {
        return (m.a.a0.a) lazySubject.getValue();
    }

    public final void post(Object data, long delay) {
        // A positive delay starts a new Timer whose thread posts later. Otherwise the post happens
        // on the caller's thread right away.
        if (delay > 0) {
            new Timer().schedule(new DelayedPostTask(data), delay);
        } else {
            getSubject().d(data);
        }
    }

    /** Replaces the subscription of the given name with one for events of the given type. */
    public final <T> void subscribe(String name, KClass<T> clazz, Function1<? super T, Unit> onNext) {
        // Disposing first keeps at most one subscription per name.
        unsubscribe(name);
        m.a.a0.a<Object> subject = getSubject();
        Class javaClass = m.a.y.a.M0(clazz);
        Objects.requireNonNull(subject);
        m.a.x.b.a.c_2 classFilter = new m.a.x.b.a.c_2<>(javaClass);
        m.a.x.e.d.c_2 filtered = new m.a.x.e.d.c_2<>(subject, classFilter);
        m.a.x.b.a.b_2 castFunction = new m.a.x.b.a.b_2<>(javaClass);
        m.a.u.c_2 disposable = new g<>(filtered, castFunction).g(new PostingConsumer(onNext), m.a.x.b.a.d, m.a.x.b.a.b_5, m.a.x.b.a.c);
        HashMap<String, m.a.u.c_2> hashMap = disposables;
        // Replaces any entry for the name, which the call above has already disposed.
        hashMap.put(name, disposable);
    }

    public final void unsubscribe(String name) {
        // An unknown name does nothing.
        m.a.u.c_2 remove = disposables.remove(name);
        if (remove != null) {
            remove.f();
        }
    }
}
