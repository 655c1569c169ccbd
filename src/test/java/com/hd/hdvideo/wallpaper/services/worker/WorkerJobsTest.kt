/*
 * Sends a push message through FCMService and schedules NotificationWeekendWorker through
 * NotificationWorker.schedule. It then pumps the main looper until two notifications are posted.
 * Each notification is checked by the ACTION extra of its content intent, along with the time
 * stored under LAST_TIME_NOTIFY and the finished state of the unique weekend work.
 */
package com.hd.hdvideo.wallpaper.services.worker

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.hd.hdvideo.wallpaper.App
import com.hd.hdvideo.wallpaper.StartRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Workers through the app's own WorkManager configuration (App + its component's worker factory). */
@RunWith(RobolectricTestRunner::class)
class WorkerJobsTest {
    private val app = App.getInstance()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Polls for up to 10 s, idling the main looper every 20 ms so posted work runs. On a time-out
     * it returns quietly and the assertions below report the failure.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun pushMessageAndWeekendWorkerPostTheirNotifications() {
        StartRunner.online()

        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage(bundleOf("TITLE" to "Hi", "MESSAGE" to "There")))
        NotificationWorker.schedule(0)
        runUntil { notifications.size == 2 }

        // Notifications are keyed by the ACTION extra of their content intent. Two with the same
        // action would leave a single entry, so the two lookups below also show that the actions
        // differ.
        val byAction = notifications.associateBy { shadowOf(it.contentIntent).savedIntent.getStringExtra("ACTION") }
        assertEquals("Hi", byAction["FCMWorker"]!!.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("couple", shadowOf(byAction["NotificationWeekendWorker"]!!.contentIntent).savedIntent.getStringExtra("DATA"))
        assertTrue(app.storage.get(LAST_TIME_NOTIFY, Long::class)!! > 0)
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(NOTIFICATION_WEEKEND_WORKER).get().single().state.isFinished)
    }
}
