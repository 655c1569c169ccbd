/*
 * Rotates through the still-image playlist. It reads every stored wallpaper, keeps the playlist
 * entries that are not videos, and sets the entry after the last used index as the system
 * wallpaper.
 */
package com.hd.hdvideo.wallpaper.services.worker

import android.app.WallpaperManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.cache.preferences.AppStorage
import app.image.util.ImageLoader
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase

/**
 * The automatic wallpaper changer: each run sets the next image of the playlist (Wallpaper rows
 * with isPlaylist) as the wallpaper, in turn.
 */
class PeriodicWallpaperChangeWorker(
    private val storage: AppStorage,
    private val database: AppDatabase,
    appContext: Context,
    params: WorkerParameters
) : Worker(appContext, params) {

    override fun doWork(): Result {
        val playlist = database.getNotificationDao().getAllWallpapers().filter { it.isPlaylist && !it.isVideo }
        if (playlist.isEmpty()) return Result.success()
        // With no saved index the rotation starts at 0. With a saved 2 and three items, (2+1)%3
        // wraps back to 0. A saved index beyond a shrunken list is also brought back into range by
        // the modulo.
        val index = (storage.get(PLAYLIST_INDEX, Int::class) ?: -1).plus(1) % playlist.size
        // A failed image load retries the run and leaves the saved index unchanged.
        val bitmap = ImageLoader.loadBitmap(playlist[index].toUrl(false, false), null) ?: return Result.retry()
        WallpaperManager.getInstance(applicationContext).setBitmap(bitmap)
        // The index is saved only after setBitmap returns, so if setBitmap throws, the same image
        // is tried again on the next run.
        storage.put(PLAYLIST_INDEX, index)
        return Result.success()
    }

    companion object {
        const val TASK_NAME = "WallpaperChangerTask"
        const val PLAYLIST_INDEX = "playlist_index"
    }
}
