package app.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/** Event bus that delivers posted objects to named subscribers on the main thread. */
public final class RxBus {

    public static final RxBus INSTANCE = new RxBus();

    /**
     * Bound to the main looper, so callbacks run there whichever thread posted the event.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Active subscriptions by subscriber name. */
    public static final HashMap<String, Disposable> disposables = new HashMap<>();

    public static final Lazy lazySubject = LazyKt.lazy(SubjectFactory.INSTANCE);

    /** One background thread shared by all delayed posts. */
    private static final Timer delayTimer = new Timer(true);

    public final PublishSubject<Object> getSubject() {
        return (PublishSubject<Object>) lazySubject.getValue();
    }

    public final void post(Object data, long delay) {
        // A positive delay schedules on the shared Timer, whose thread posts later. Otherwise the post
        // happens on the caller's thread right away.
        if (delay > 0) {
            delayTimer.schedule(new DelayedPostTask(data), delay);
        } else {
            getSubject().onNext(data);
        }
    }

    /** Replaces the subscription of the given name with one for events of the given type. */
    public final <T> void subscribe(String name, KClass<T> clazz, Function1<? super T, Unit> onNext) {
        // Disposing first keeps at most one subscription per name.
        unsubscribe(name);
        PublishSubject<Object> subject = getSubject();
        Class<T> javaClass = JvmClassMappingKt.getJavaClass(clazz);
        Objects.requireNonNull(subject);
        Disposable disposable = subject.ofType(javaClass).subscribe(new PostingConsumer(onNext));
        HashMap<String, Disposable> hashMap = disposables;
        // Replaces any entry for the name, which the call above has already disposed.
        hashMap.put(name, disposable);
    }

    public final void unsubscribe(String name) {
        // An unknown name does nothing.
        Disposable remove = disposables.remove(name);
        if (remove != null) {
            remove.dispose();
        }
    }
}
