/*
 * Supplies the value behind RxBus's lazy subject. invoke creates one PublishSubject and returns
 * that same instance. The lazy holder calls it once, so getSubject returns one shared subject.
 */
package app.rxbus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubjectFactory extends Lambda implements Function0 {

    public static final SubjectFactory INSTANCE = new SubjectFactory();

    public SubjectFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        Observable<Object> observable = PublishSubject.create();
        // The observables returned by these two calls are not kept. The value returned below is
        // the plain subject.
        observable.subscribeOn(Schedulers.io());
        observable.observeOn(AndroidSchedulers.mainThread());
        return observable;
    }
}
