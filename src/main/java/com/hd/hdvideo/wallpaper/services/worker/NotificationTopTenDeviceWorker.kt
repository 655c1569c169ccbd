/*
 * Records in storage that the top-device list was offered, then posts a notification with a title,
 * a message and this worker's ACTION tag. Any exception from either step is swallowed and success
 * is returned, so a failed run is not retried.
 */
package com.hd.hdvideo.wallpaper.services.worker

import android.content.Context
import androidx.core.os.bundleOf
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.cache.preferences.AppStorage
import app.video.wallpaper.core.media.notification.NotificationHelper
import com.hd.hdvideo.wallpaper.R

/**
 * The "top wallpapers for your device" notification; marks the user as shown the top-device list.
 */
class NotificationTopTenDeviceWorker(
    private val storage: AppStorage,
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        try {
            // The flag is set before the notification is shown, so it stays set even if posting
            // the notification throws.
            storage.setTopTenDevice(true)
            NotificationHelper.show(
                bundleOf(
                    "TITLE" to applicationContext.getString(R.string.topTenDeviceNotificationTitle),
                    "MESSAGE" to applicationContext.getString(R.string.topTenDeviceNotificationMessage),
                    "ACTION" to NOTIFICATION_TOP_TEN_DEVICE_WORKER
                )
            )
        } catch (_: Exception) {
        }
        return Result.success()
    }
}

const val NOTIFICATION_TOP_TEN_DEVICE_WORKER = "NotificationTopTenDeviceWorker"
