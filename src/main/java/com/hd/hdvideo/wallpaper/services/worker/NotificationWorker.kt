/*
 * Posts the weekend notification, after saving the current time under LAST_TIME_NOTIFY, with the
 * couple hashtag from AppConfig as its DATA. schedule enqueues this worker as unique work named
 * NOTIFICATION_WEEKEND_WORKER, gated on a connected network. Exceptions inside doWork are
 * swallowed and success is returned.
 */
package com.hd.hdvideo.wallpaper.services.worker

import android.content.Context
import androidx.core.os.bundleOf
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.cache.preferences.AppStorage
import app.config.AppConfig
import app.video.wallpaper.core.media.notification.NotificationHelper
import com.hd.hdvideo.wallpaper.App
import com.hd.hdvideo.wallpaper.R
import java.util.concurrent.TimeUnit

/**
 * The weekend notification. It records when it ran ("last_time_notify"), which keeps the next one
 * out of the same week, and opens the couple hashtag.
 */
class NotificationWorker(
    private val storage: AppStorage,
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        try {
            // The time is stored first, in epoch milliseconds, so it is kept even when the
            // notification cannot be shown.
            storage.put(LAST_TIME_NOTIFY, System.currentTimeMillis())
            // ACTION matches the NotificationWeekendWorker literal in MainActivity.handleIntent,
            // which then opens the couple wallpaper list.
            NotificationHelper.show(
                bundleOf(
                    "TITLE" to applicationContext.getString(R.string.weekendNotificationTitle),
                    "MESSAGE" to applicationContext.getString(R.string.weekendNotificationMessage),
                    "DATA" to AppConfig.config.hashTagCouple,
                    "ACTION" to NOTIFICATION_WEEKEND_WORKER
                )
            )
        } catch (_: Exception) {
        }
        return Result.success()
    }

    companion object {
        /** Runs the weekend notification after delayMs, once the network is connected. */
        fun schedule(delayMs: Long) {
            val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // REPLACE cancels a pending weekend request, so calling schedule again restarts the
            // delay from now instead of queuing a second notification. For example,
            // schedule(3_600_000) posts about an hour later, once the network is connected.
            WorkManager.getInstance(App.getInstance())
                .enqueueUniqueWork(NOTIFICATION_WEEKEND_WORKER, ExistingWorkPolicy.REPLACE, request)
        }
    }
}

/**
 * This differs from the class name. Both the unique work name and the notification's ACTION use
 * this value.
 */
const val NOTIFICATION_WEEKEND_WORKER = "NotificationWeekendWorker"
const val LAST_TIME_NOTIFY = "last_time_notify"
