/*
 * Runs a chain of reminder notifications after a wallpaper is set. onWallpaperChanged resets the
 * stored day index to 0 and schedules one run. Each run shows the next message for that day,
 * records analytics, advances the day and schedules the following run. AppStorage holds the shared
 * state: the current day (0 to 4, where 4 repeats as the weekly step) and, for each day, a
 * position in that day's message list. Delays come from a comma-separated list of hours in the app
 * settings, one entry per day index, with targets moved out of late night hours.
 */
package com.hd.hdvideo.wallpaper.services.worker

import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.wallpaper.analytics.AnalyticsTracker
import app.wallpaper.analytics.EventReporter
import app.wallpaper.analytics.NotificationEvent
import app.config.AppConfig
import app.cache.preferences.AppStorage
import app.video.wallpaper.core.media.notification.NotificationHelper
import com.hd.hdvideo.wallpaper.App
import com.hd.hdvideo.wallpaper.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

class LastTimeChangedWallpaperWorker(
    private val storage: AppStorage,
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        try {
            val notificationShownDays = storage.getNotificationCounts()
            val currentDay = storage.getCurrentDay()
            val currentShownDay = notificationShownDays[currentDay]
            // Day indexes 0 to 3 map to the day one, two, four and seven sets; 4 and above use the
            // weekly set.
            val currentNotifications = when(currentDay){
                0 -> dayOneMessages
                1 ->dayTwoMessages
                2 -> dayFourMessages
                3 -> daySevenMessages
                else -> weeklyMessages
            }
            // Positions cycle per day: for day 1 the stored value goes 0, 1, 2, then back to 0,
            // while for day 4 and above it goes 0 to 3 before wrapping.
            val messages = currentNotifications[currentShownDay]

            // The weekly set has four messages, the other days three
            notificationShownDays[currentDay] = if (currentShownDay < 3 && (currentDay >= 4 || currentShownDay != 2)) currentShownDay + 1 else 0
            // The advanced positions are saved before the notification is built, so a failure
            // below still moves the next run to the next message.
            storage.setNotificationCounts(notificationShownDays)

            trackNotification(currentDay)

            val data = Bundle()
            data.putString("TITLE", applicationContext.getString(messages.first))
            data.putString("MESSAGE", applicationContext.getString(messages.second))
            data.putString("ACTION", LAST_TIME_CHANGED_WALLPAPER_WORKER)
            // DATA carries the day index as text, for example "2" for the day four message.
            data.putString("DATA", "$currentDay")

            NotificationHelper.show(data)
        } catch (_: Exception) {

        }
        // This is a separate try, so even if building or showing the notification failed, the day
        // still advances and the next run is scheduled.
        try {
            val currentDay = storage.getCurrentDay()
            // The day stops at 4, so from then on every run uses the weekly set and the fifth
            // entry of the schedule list.
            if (currentDay < 4) {
                storage.setCurrentDay(currentDay + 1)
            }
            scheduleNextNotification()
        } catch (_: Exception) {
        }

        // Always success, so WorkManager does not retry; the chain continues only through
        // scheduleNextNotification.
        return Result.success()
    }

    /**
     * Each pair is a title resource and a message resource; the four day sets have three pairs
     * each.
     */
    private val dayOneMessages = listOf(
        R.string.dayOneNotificationTitle01 to R.string.dayOneNotificationMessage01,
        R.string.dayOneNotificationTitle02 to R.string.dayOneNotificationMessage02,
        R.string.dayOneNotificationTitle03 to R.string.dayOneNotificationMessage03
    )

    private val dayTwoMessages = listOf(
        R.string.dayTwoNotificationTitle01 to R.string.dayTwoNotificationMessage01,
        R.string.dayTwoNotificationTitle02 to R.string.dayTwoNotificationMessage02,
        R.string.dayTwoNotificationTitle03 to R.string.dayTwoNotificationMessage03
    )

    private val dayFourMessages = listOf(
        R.string.dayFourNotificationTitle01 to R.string.dayFourNotificationMessage01,
        R.string.dayFourNotificationTitle02 to R.string.dayFourNotificationMessage02,
        R.string.dayFourNotificationTitle03 to R.string.dayFourNotificationMessage03
    )

    private val daySevenMessages = listOf(
        R.string.daySevenNotificationTitle01 to R.string.daySevenNotificationMessage01,
        R.string.daySevenNotificationTitle02 to R.string.daySevenNotificationMessage02,
        R.string.daySevenNotificationTitle03 to R.string.daySevenNotificationMessage03
    )

    private val weeklyMessages = listOf(
        R.string.weeklyNotificationTitle01 to R.string.weeklyNotificationMessage01,
        R.string.weeklyNotificationTitle02 to R.string.weeklyNotificationMessage02,
        R.string.weeklyNotificationTitle03 to R.string.weeklyNotificationMessage03,
        R.string.weeklyNotificationTitle04 to R.string.weeklyNotificationMessage04
    )

    /**
     * Each run logs the general receive event plus one day-specific event with a matching type
     * label.
     */
    private fun trackNotification(currentDay: Int) {
        EventReporter.instance.trackSimpleEvent(NotificationEvent.NotificationReceiveAll)

        when(currentDay){
            0 -> {
                EventReporter.instance.trackEvent(NotificationEvent.DayOneNotificationReceived)
                AnalyticsTracker.instance.logSingleEvent("e3_noti_receive", "type" to "DAY1")
            }
            1 -> {
                EventReporter.instance.trackEvent(NotificationEvent.DayTwoNotificationReceived)
                AnalyticsTracker.instance.logSingleEvent("e3_noti_receive", "type" to "DAY2")
            }
            2 -> {
                EventReporter.instance.trackEvent(NotificationEvent.DayFourNotificationReceived)
                AnalyticsTracker.instance.logSingleEvent("e3_noti_receive", "type" to "DAY4")
            }
            3 -> {
                EventReporter.instance.trackEvent(NotificationEvent.DaySevenNotificationReceived)
                AnalyticsTracker.instance.logSingleEvent("e3_noti_receive", "type" to "DAY7")
            }
            else -> {
                EventReporter.instance.trackEvent(NotificationEvent.WeeklyNotificationReceived)
                AnalyticsTracker.instance.logSingleEvent("e3_noti_receive", "type" to "WEEKLY")
            }
        }
    }

    companion object {
        /** A wallpaper was set: the chain starts over, its day-1 notification first. */
        @JvmStatic
        fun onWallpaperChanged() {
            App.getInstance().storage.setCurrentDay(0)
            scheduleNextNotification()
        }

        /**
         * Reads the hours for the current day from the settings list; with a list such as
         * "2,24,48,72,168" and day 1, the delay is 24 hours.
         */
        fun scheduleNextNotification() {
            val scenario = AppConfig.getSettings().getScenarioChangedWallpaper()
            val times = scenario.split(",")
            if (times.isEmpty()) return

            // A blank, non-numeric or non-positive entry ends the chain: no further run is
            // scheduled.
            val hour = times[App.getInstance().storage.getCurrentDay()].toIntOrNull() ?: return
            if (hour <= 0) return

            val start = Calendar.getInstance()
            val curTime = start.timeInMillis
            // Late-night targets are pulled back. At 10:00 with 12 hours, the 22:00 target becomes
            // 18:00. At 20:30 with 2 hours, 22:30 minus 4 is 18:30, which is before now, so the
            // target becomes 07:30 the next day.
            val target = start.apply {
                add(Calendar.HOUR_OF_DAY, hour)

                val timeOfDay = get(Calendar.HOUR_OF_DAY)
                when {
                    timeOfDay >= 22 -> {
                        add(Calendar.HOUR_OF_DAY, -4)
                        // If that lands before now, the target moves to 07:00 the next morning.
                        if (timeInMillis <= curTime) {
                            add(Calendar.DAY_OF_YEAR, 1)
                            set(Calendar.HOUR_OF_DAY, 7)
                        }
                    }
                    // Early targets move to hour 7 on that same date and keep their minutes; at
                    // 20:30 with 5 hours, 01:30 becomes 07:30.
                    timeOfDay <= 7 -> set(Calendar.HOUR_OF_DAY, 7)
                }
            }.timeInMillis

            // The run also waits for a network connection, so it may fire later than the computed
            // target.
            val delay = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequest.Builder(LastTimeChangedWallpaperWorker::class.java)
                .setInitialDelay(target - curTime, TimeUnit.MILLISECONDS)
                .setConstraints(delay)
                .build()

            // REPLACE cancels any pending run with this name, so at most one run is pending, and a
            // new wallpaper restarts the chain from day 0.
            WorkManager.getInstance(App.getInstance())
                .enqueueUniqueWork(
                    LAST_TIME_CHANGED_WALLPAPER_WORKER,
                    ExistingWorkPolicy.REPLACE,
                    request
                )
        }
    }
}

const val LAST_TIME_CHANGED_WALLPAPER_WORKER = "LastTimeChangedWallpaperWorker"
