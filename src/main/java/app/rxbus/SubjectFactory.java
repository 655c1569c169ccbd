package app.rxbus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubjectFactory extends Lambda implements Function0 {

    public static final SubjectFactory INSTANCE = new SubjectFactory();

    public SubjectFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Built once, on the first getSubject call, and shared by every post and subscribe.
        m.a.k_2 observable = new m.a.a0.a<>();
        observable.i(m.a.z.a.c);
        observable.f(m.a.t.a.a.a());
        return observable;
    }
}
