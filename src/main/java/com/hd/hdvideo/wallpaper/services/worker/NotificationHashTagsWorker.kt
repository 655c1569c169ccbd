/*
 * Builds the hashtag notification as an Rx chain that is run to completion on the worker thread.
 * HashTagsCallable and HashTagFetchMapper produce a page of wallpapers, and show picks one of them
 * and posts it. An error from any step goes to HashTagsErrorConsumer and is then turned into
 * success, so this chain reports no failure to WorkManager.
 */
package com.hd.hdvideo.wallpaper.services.worker

import android.content.Context
import androidx.core.os.bundleOf
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.cache.preferences.AppStorage
import app.network.RemoteApi
import app.notification.worker.HashTagFetchMapper
import app.notification.worker.HashTagsCallable
import app.notification.worker.HashTagsErrorConsumer
import app.video.wallpaper.core.media.notification.NotificationHelper
import com.google.gson.Gson
import com.hd.hdvideo.wallpaper.R
import com.hd.hdvideo.wallpaper.data.api.ResponseModel
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase
import io.reactivex.Single
import java.util.Random
import kotlin.math.min

/**
 * The hashtag-interest notification: a wallpaper of the user's best hashtags (or of the top-down
 * list). When the flow fails, it is scheduled again (HashTagsErrorConsumer).
 */
class NotificationHashTagsWorker(
    @JvmField val storage: AppStorage,
    @JvmField val api: RemoteApi,
    @JvmField val database: AppDatabase,
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result =
        Single.fromCallable(HashTagsCallable(this))
            .flatMap(HashTagFetchMapper(this))
            .map { show(it) }
            .doOnError(HashTagsErrorConsumer(this))
            .onErrorReturnItem(Result.success())
            .blockingGet()

    /** Shows one of the first ten wallpapers at random; none when the list is empty. */
    private fun show(response: ResponseModel<WallpaperModel>): Result {
        // Only the first ten entries are candidates. For example, 25 results give size 10 and an
        // index in 0..9, while 3 results give an index in 0..2.
        val size = min(response.data.size, 10)
        if (size > 0) {
            // nextInt is reached only when size is at least 1, because nextInt rejects zero.
            val wallpaper = response.data[Random().nextInt(size)]
            // ACTION is what MainActivity.handleIntent matches to open the detail screen, which it
            // builds from DATA, the wallpaper serialized by Gson.
            NotificationHelper.show(
                bundleOf(
                    "TITLE" to applicationContext.getString(R.string.hashTagNotificationTitle),
                    "MESSAGE" to applicationContext.getString(R.string.hashTagNotificationMessage),
                    "DATA" to Gson().toJson(wallpaper),
                    "ACTION" to NOTIFICATION_HASH_TAGS_WORKER
                ), wallpaper.toUrl(false, true)
            )
        }
        return Result.success()
    }
}

/**
 * The same literal is compared in MainActivity.handleIntent, so the two have to stay equal.
 */
const val NOTIFICATION_HASH_TAGS_WORKER = "NotificationHashTagsWorker"
