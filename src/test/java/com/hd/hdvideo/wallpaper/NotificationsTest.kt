/*
 * Drives the app's notification workers under Robolectric. Each test marks the network online,
 * runs the app's start through StartRunner, and then forces the initial delay of a named unique
 * work to pass so that the work posts its notification. The test then reads the posted
 * notification's saved content intent and replays it. A replay either builds a fresh launch
 * activity from the intent, as a cold start, or passes it to the running activity with newIntent.
 * The runner's stop in tearDown resets the process statics, so the work from one test does not
 * reach the next.
 */
package com.hd.hdvideo.wallpaper

import android.app.Activity
import android.app.NotificationManager
import android.app.WallpaperManager
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import app.detail.DetailFragment
import app.metrics.MetricsMonitor
import app.wallpaper.analytics.AnalyticsTracker
import app.wallpaper.list.ListSource
import app.wallpaper.list.ListWallpaperFragment
import com.google.gson.Gson
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Notifications from the app's start: what the start schedules, WorkManager posting them, and their taps. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val runner = StartRunner()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter and not a stored value, because freshProcess clears WorkManager's default
     * instance between tests. Each access therefore gets the instance bound to the current
     * application.
     */
    private val workManager get() = WorkManagerImpl.getInstance(app)

    @Before
    fun setUp() {
        // This must run before runner.start(), so the network already reports as validated when
        // the app's start enqueues its work.
        StartRunner.online()
        runner.start()
    }

    @After
    fun tearDown() = runner.stop()

    private fun works(name: String): List<WorkInfo> = workManager.getWorkInfosForUniqueWork(name).get()

    /** What work-testing's TestDriver.setInitialDelayMet does (not served): the named work's delay has passed. */
    private fun runWork(name: String) {
        // The work must be enqueued before its row can be changed. Until then, the DAO update and
        // the reschedule below would find nothing to change.
        assertTrue("$name enqueued", runner.runUntil(10_000) { works(name).any { it.state == WorkInfo.State.ENQUEUED } })
        // The update and the reschedule run on a separate thread, and join() blocks until both are
        // done, so the next runUntil sees their result.
        Thread {
            // A period start time of 1 ms after the epoch makes the initial delay count from long
            // ago, so every work under this unique name is already due.
            works(name).forEach { workManager.workDatabase.workSpecDao().setPeriodStartTime(it.id.toString(), 1) }
            // This hands the now-due work to the configured schedulers so that it runs.
            Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
        }.apply { start() }.join()
    }

    /** The intent a posted notification of this ACTION opens when tapped. */
    private fun posted(action: String): Intent? = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .map { shadowOf(it.contentIntent).savedIntent }.lastOrNull { it.getStringExtra("ACTION") == action }

    /**
     * Waits up to the default timeout for the notification, then returns a copy of its intent, so
     * the saved intent stays as it was.
     */
    private fun tap(action: String): Intent {
        assertTrue("$action posted", runner.runUntil { posted(action) != null })
        return Intent(posted(action))
    }

    /**
     * Only the topmost shown fragment counts, and it must be a detail screen that holds exactly
     * one wallpaper with this id.
     */
    private fun shownDetailOf(id: String): Boolean = runner.shownFragments().lastOrNull()
        .let { it is DetailFragment && it.wallpapers.singleOrNull()?.id == id }

    /**
     * The list must also have requested the couple tag from the server and have at least one item,
     * so an empty screen of the right type does not pass.
     */
    private fun coupleListShown(): Boolean = runner.shownFragments().lastOrNull().let {
        it is ListWallpaperFragment && it.screenType == ListSource.COUPLE && runner.server.requests.any { r -> "tag=couple" in r } &&
            it.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0
    }

    @Test
    fun notificationTapsOpenWhatTheyCarry() {
        runWork("NotificationWeekendWorker")
        runWork("DownloadNotificationDataWorker")
        runWork("NotificationOnlineWorker")
        val online = tap("NotificationOnlineWorker")
        // The DATA extra holds the wallpaper as JSON, and the test later checks for its id on the
        // detail screen.
        val wallpaper = Gson().fromJson(online.getStringExtra("DATA"), WallpaperModel::class.java)

        // the app closed: the tap launches it, and the splash hands the intent on
        runner.controller.pause().stop().destroy()
        // The activity is built from the class that the notification's intent names, with that
        // intent as its launch intent.
        @Suppress("UNCHECKED_CAST")
        runner.controller = Robolectric.buildActivity(Class.forName(online.component!!.className) as Class<Activity>, online).setup()
        assertTrue(runner.runUntil { shownDetailOf(wallpaper.id) })
        // The metrics client must have a registry that recorded the event for a notification open.
        assertTrue((AnalyticsTracker.analyticsClient as MetricsMonitor).registries.values.any { it.recorders.containsKey("e3_noti_open") })

        // the app running: a tap arrives as a new intent
        runner.controller.newIntent(tap("NotificationWeekendWorker"))
        // The weekend notification opens the couple list.
        assertTrue(runner.runUntil(5_000) { coupleListShown() })
        // The same online notification, tapped while the app runs, opens the same wallpaper's
        // detail again.
        runner.controller.newIntent(tap("NotificationOnlineWorker"))
        assertTrue(runner.runUntil(5_000) { shownDetailOf(wallpaper.id) })
    }

    @Test
    fun hashTagInterestWorkIsEnqueuedAtTheStartAndPosts() {
        runWork("NotificationHashTagsWorker")
        // The notification's TITLE extra must equal the app's hashtag notification title string.
        assertEquals(app.getString(R.string.hashTagNotificationTitle), tap("NotificationHashTagsWorker").getStringExtra("TITLE"))
    }

    @Test
    fun settingAWallpaperStartsTheAfterChangeNotifications() {
        // Opens the first item of the Home grid and downloads it. The success dialog then leads on
        // to the set dialog.
        runner.download(runner.openDetail(runner.home()))
        runner.setAs(R.id.dialogConfirmHome)
        // The shadow WallpaperManager now holds a system bitmap, which shows the wallpaper was
        // set.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        runWork("LastTimeChangedWallpaperWorker")
        assertEquals(app.getString(R.string.dayOneNotificationTitle01), tap("LastTimeChangedWallpaperWorker").getStringExtra("TITLE"))
    }
}
