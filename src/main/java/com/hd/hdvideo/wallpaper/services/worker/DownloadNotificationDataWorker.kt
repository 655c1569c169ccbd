/*
 * Fetches the notification list from the configured base URL, keeps the raw JSON under NOTIFY_LIST
 * for NotificationOnlineWorker to read later, and enqueues the online notification for the list's
 * first entry. Any exception in the network, parsing or storage steps makes WorkManager retry the
 * whole run.
 */
package com.hd.hdvideo.wallpaper.services.worker

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.cache.preferences.AppStorage
import app.network.RemoteApi
import app.notification.worker.NotifyModelTypeToken
import app.wallpaper.video.core.config.settings.AppPreferences
import com.google.gson.Gson
import com.hd.hdvideo.wallpaper.data.model.NotifyModel

/**
 * Downloads the server's notification list, keeps it in storage and schedules the online
 * notification for its first entry (a pending one is kept).
 */
class DownloadNotificationDataWorker(
    private val storage: AppStorage,
    private val api: RemoteApi,
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        return try {
            AppPreferences.shared.initialize(storage)
            val json = api.fetchSingle(AppPreferences.shared.baseUrl() + "api/notifications").blockingGet()
            // The response is parsed before it is stored, so malformed JSON throws and leads to a
            // retry instead of replacing the saved list.
            val list: List<NotifyModel> = Gson().fromJson(json, NotifyModelTypeToken().type)
            storage.putString(NOTIFY_LIST, json)
            // KEEP leaves a pending online notification in place, so a repeated download does not
            // restart its 24-hour delay.
            NotificationOnlineWorker.scheduleNext(list, ExistingWorkPolicy.KEEP)
            Result.success()
        } catch (_: Exception) {
            Result.retry()
        }
    }
}

const val NOTIFY_LIST = "notify_list"
