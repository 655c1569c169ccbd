/*
 * Extends l1 with a result of type T, attached to g by B at construction.
 */
package h.a

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class u<T>(g: g1) : l1(true), t<T> {
    init { B(g) }
    /**
     * Retries only while V returns m1.c; m1.a means false.
     */
    override fun R(o: T): Boolean { while (true) { val state = V(x(), o); if (state === m1.a) return false; if (state === m1.b || state !== m1.c) return true } }
    suspend fun X(): T {
        while (true) {
            val state = x()
            // Once x() is no longer b1, X returns the value or rethrows x.b without suspending.
            if (state !is b1) {
                if (state is x) throw state.b
                return m1.a(state) as T
            }
            if (N(state) >= 0) break
        }
        // Waits for completion of this job
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val cont = l1.a(uCont.intercepted(), this)
            cont.e(q0(y(false, true, t1(this, cont))))
            cont.u()
        }
    }
}
