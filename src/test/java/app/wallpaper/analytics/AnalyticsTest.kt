/*
 * Points AnalyticsTracker at a MetricsMonitor and checks where events land. A tracked event is
 * counted once, in the registry keyed by the user's country, service and sex plus the event's own
 * pair. logWallpaperViewOnce counts a wallpaper once however often it is called, and skips a
 * wallpaper from local storage.
 */
package app.wallpaper.analytics

import app.metrics.MetricsMonitor
import app.wallpaper.video.core.config.settings.AppPreferences
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    @Test
    fun eventsAreCountedUnderTheUserTagsAndViewsOncePerWallpaper() {
        val monitor = MetricsMonitor("service=App")
        AnalyticsTracker.analyticsClient = monitor
        AnalyticsTracker.enabled = true
        AnalyticsTracker.gender = "m"
        AppPreferences.instance.country = "US"

        EventReporter.instance.trackEvent(NotificationEvent.DayOneNotificationReceived, kotlin.Pair("type", "DAY1"))
        // The registry key joins the tags as d.name=value pairs; drain returns the recorded count
        // as text.
        assertEquals("1", monitor.registries["d.country=US,d.service=App,d.sex=m,d.type=DAY1"]!!.recorders["e3_noti_receive_D1"]!!.drain())

        val wallpaper = WallpaperModel(id = "42", contentType = "image")
        repeat(2) { AnalyticsTracker.INSTANCE.logWallpaperViewOnce("e2_view", wallpaper) }
        val local = WallpaperModel(id = "7").apply { isFromLocalStorage = true }
        AnalyticsTracker.INSTANCE.logWallpaperViewOnce("e2_view", local)
        val views = monitor.registries.filterKeys { it.contains("wallid=") }
        // Two views of wallpaper 42 give a single registry with a count of 1.
        assertEquals(listOf("1"), views.values.map { it.recorders["e2_view"]!!.drain() })
        // The local wallpaper 7 gets no registry at all.
        assertNull(views.keys.firstOrNull { it.contains("wallid=7") })
    }
}
