package com.hd.hdvideo.wallpaper.services.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.cache.preferences.AppStorage
import app.network.RemoteApi
import app.notification.worker.OnlineNotifyMapper
import com.google.gson.Gson
import com.hd.hdvideo.wallpaper.App
import com.hd.hdvideo.wallpaper.data.model.NotifyModel
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Shows the server notification whose id is the input "NotificationOnlineWorker": a wallpaper found
 * by its keyword, with the entry's name and description. The rest of the list stays stored and the
 * next entry is scheduled a day later.
 */
class NotificationOnlineWorker(
    @JvmField val storage: AppStorage,
    @JvmField val api: RemoteApi,
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    /** The keyword of the notification being shown (its objectId without "keysearch:"). */
    @JvmField
    var keySearch: String = ""

    val hashTag: String
        get() = keySearch

    override fun doWork(): Result =
        Single.just(storage.getString(NOTIFY_LIST) ?: "")
            .flatMap(OnlineNotifyMapper(this))
            .blockingGet()

    /** Keeps the entries not shown yet and schedules the first of them. */
    fun showNotifications(list: List<NotifyModel>) {
        storage.putString(NOTIFY_LIST, Gson().toJson(list))
        scheduleNext(list, ExistingWorkPolicy.APPEND_OR_REPLACE)
    }

    /** After a notification was shown: the same for the rest of the list. */
    fun updateNotifyList(list: MutableList<NotifyModel>?) {
        showNotifications(list ?: mutableListOf())
    }

    companion object {
        const val NOTIFY_DELAY_HOURS = 24L

        fun scheduleNext(list: List<NotifyModel>, policy: ExistingWorkPolicy) {
            val next = list.firstOrNull() ?: return
            val request = OneTimeWorkRequest.Builder(NotificationOnlineWorker::class.java)
                .setInputData(Data.Builder().putString(NOTIFICATION_ONLINE_WORKER, next.id).build())
                .setInitialDelay(NOTIFY_DELAY_HOURS, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(App.getInstance()).enqueueUniqueWork(NOTIFICATION_ONLINE_WORKER, policy, request)
        }
    }
}

const val NOTIFICATION_ONLINE_WORKER = "NotificationOnlineWorker"
