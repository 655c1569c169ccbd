/*
 * Checks that RxBus gives posted events only to subscribers of the matching type, delivers them
 * through the main looper after any requested delay, and stops delivering after unsubscribe.
 */
package app.rxbus

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RxBusTest {
    @Test
    fun deliversEventsOfTheSubscribedTypeOnTheMainThreadUntilUnsubscribed() {
        val got = mutableListOf<String>()
        RxBus.INSTANCE.subscribe("test", String::class) { got.add(it) }
        RxBus.INSTANCE.post("a", 0L)
        RxBus.INSTANCE.post(42, 0L)
        // Nothing arrives before the looper runs, so delivery is queued, not direct, and the Int
        // 42 never reaches the String subscriber.
        assertEquals(emptyList<String>(), got)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a"), got)

        RxBus.INSTANCE.post("late", 50L)
        // The real sleep outlasts the 50 ms delay before the looper is drained.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a", "late"), got)

        RxBus.INSTANCE.unsubscribe("test")
        RxBus.INSTANCE.post("b", 0L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a", "late"), got)
    }
}
