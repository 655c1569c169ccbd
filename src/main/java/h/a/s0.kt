/*
 * Counts uses in r, where unconfined ones weigh 2^32 and others weigh 1, and calls shutdown once
 * v0 brings r to zero or below after any non-unconfined E0. It also owns a circular queue t of m0
 * tasks: C0 appends, T0 removes and runs the head task, and H0 reports 0 after running one, else
 * Long.MAX_VALUE.
 */
package h.a

internal abstract class s0 : d0() {
    @JvmField var r = 0L
    @JvmField var s = false
    @JvmField var t: h.a.a.b_2<m0<*>>? = null

    fun G0(): Boolean = r >= z0(true)
    open fun H0(): Long = if (T0()) 0 else Long.MAX_VALUE
    open fun shutdown() {}
    fun C0(task: m0<*>) {
        val queue = t ?: h.a.a.b_2<m0<*>>().also { t = it }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // Masking wraps the tail, so the array size must be a power of two.
        queue.c = (tail + 1) and (elements.size - 1)
        val head = queue.b
        // The circular buffer is full: double it and move the items to the front
        if (queue.c == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = queue.a
            val currentHead = queue.b
            // For example, with size 8 and head 3, slots 3..7 go to 0..4 and slots 0..2 go to
            // 5..7, then head becomes 0 and tail 8.
            current.copyInto(grown, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }
    fun E0(unconfined: Boolean) { r += z0(unconfined); if (!unconfined) s = true }
    fun v0(unconfined: Boolean) { r -= z0(unconfined); if (r > 0) return; if (s) shutdown() }
    fun T0(): Boolean {
        val queue = t ?: return false
        val head = queue.b
        var task: m0<*>? = null
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as m0<*>
        }
        if (task != null) {
            task.run()
            return true
        }
        return false
    }

    fun z0(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L
}
