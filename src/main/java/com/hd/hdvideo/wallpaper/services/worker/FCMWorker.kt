/*
 * Turns a JSON payload, passed in the work input under the FCM_WORKER key, into a notification.
 * The TITLE and MESSAGE fields and the raw JSON go into a bundle whose action is FCM_WORKER, and
 * any image string goes to NotificationHelper.show. Any parse or display failure is swallowed and
 * the work still succeeds.
 */
package com.hd.hdvideo.wallpaper.services.worker

import android.content.Context
import androidx.core.os.bundleOf
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.cache.preferences.AppStorage
import app.network.RemoteApi
import app.video.wallpaper.core.media.notification.NotificationHelper
import com.google.gson.Gson

class FCMWorker(
    private val storage: AppStorage,
    val api: RemoteApi,
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        val action = inputData.getString(FCM_WORKER)

        try {
            // With no input string, Gson returns null, the map access below then throws into the
            // catch, and nothing is shown.
            val map = Gson().fromJson(action, Map::class.java)
            val title = map["TITLE"]
            val message = map["MESSAGE"]
            val notificationAttributes = bundleOf("TITLE" to title, "MESSAGE" to message, "DATA" to action, "ACTION" to FCM_WORKER)

            // A missing or non-string image value becomes null, so the notification is shown
            // without an image.
            val image = map[IMAGE] as? String

            NotificationHelper.show(notificationAttributes, imagePath = image)
        } catch (_: Exception) {

        }

        return Result.success()
    }

}

const val FCM_WORKER = "FCMWorker"
const val IMAGE = "image"
