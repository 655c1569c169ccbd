package com.hd.hdvideo.wallpaper.services.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.cache.preferences.AppStorage
import app.metrics.MetricsLog

/**
 * Uploads the metrics collected so far (the monitoring client's flush), whatever the flush timer.
 */
class LoggerWorker(
    private val storage: AppStorage,
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        MetricsLog.enableFlush(true)
        MetricsLog.flush()
        return Result.success()
    }
}
