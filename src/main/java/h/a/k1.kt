package h.a

internal abstract class k1<out J : g1>(
        @JvmField val s: J
) : z(), p0, b1 {
    override fun f() {
        val job = s as l1
        // Clears the job's state while it still is this node, otherwise unlinks the node from the state's list
        while (true) {
            val state = job.x()
            if (state !is k1<*>) {
                if (state is b1 && state.c() != null) r()
                return
            }
            // Another node's state ends the work; a failed swap means the state changed, so it is
            // read again.
            if (state !== this || l1.p.compareAndSet(job, state, m1.g)) return
        }
    }
    override fun c(): p1? = null
    override fun b(): Boolean = true
}
