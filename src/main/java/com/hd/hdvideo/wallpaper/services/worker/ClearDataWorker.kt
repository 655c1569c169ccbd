/*
 * Background task that deletes extracted data files and then calls deleteAll on the DAO from
 * getNotificationDao.
 */
package com.hd.hdvideo.wallpaper.services.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.wallpaper.media.DataFileExtractor
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase

class ClearDataWorker(
    private val database: AppDatabase,
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        try {
            DataFileExtractor.clearData()
            database.getNotificationDao().deleteAll()
        } catch (_: Exception) {
        }

        // Failures in either step are swallowed, so WorkManager always records success and never
        // retries.
        return Result.success()
    }

}
