/*
 * Downloads a wallpaper's full image on the calling thread, saves it through `DataFileExtractor`
 * and marks the model as downloaded with the file path. Only action code 101 or −101 goes on to
 * report download events and the elapsed time since the view model's start time. It then either
 * updates the stored wallpaper's downloaded flag or inserts the wallpaper, and returns that
 * database Completable. Any other code returns an already completed Completable after the save.
 */
package app.detail

import app.image.util.ImageLoader
import app.wallpaper.analytics.DownloadEvent
import app.wallpaper.analytics.AnalyticsTracker
import app.wallpaper.analytics.EventReporter
import app.wallpaper.media.DataFileExtractor
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel
import io.reactivex.Completable
import io.reactivex.functions.Function
import kotlin.math.abs

class ImageDownloadAction(
        private val actionCode: Int,
        private val viewModel: DetailViewModel,
        private val item: WallpaperModel
) : Function<WallpaperModel, Completable> {

    override fun apply(wallpaper: WallpaperModel): Completable {
        val ulr = wallpaper.toUrl(false, false)

        // Blocks until the file has been downloaded
        val file = ImageLoader.downloadFile(ulr).get()
        DataFileExtractor.save(file, ulr)
        wallpaper.hasDownloaded = true
        wallpaper.pathCacheFull = file.path

        // The sign of the action code is ignored, so both 101 and −101 take the reporting path.
        if (abs(actionCode) != 101) {
            return Completable.complete()
        }

        // Looked up before choosing between updating the existing row and inserting a new one.
        val cachedWallpaper = viewModel.database.wallpaperDao().getById(wallpaper.id)

        if (wallpaper.hasDownloaded.not()) {
            DataFileExtractor.save(file, ulr)
        }

        wallpaper.hasDownloaded = true

        EventReporter.instance.trackSimpleEvent(DownloadEvent.DownloadSuccessImage)
        EventReporter.instance.trackSimpleEvent(DownloadEvent.DownloadSuccessAll)
        // The duration is measured from the view model's `startTime` to now and logged against the
        // constructor's `item`, not the mapped wallpaper.
        AnalyticsTracker.INSTANCE.logWallpaperDuration(
                "e2_download_success", item, System.currentTimeMillis() - viewModel.startTime
        )

        return cachedWallpaper?.let {
            viewModel.database.wallpaperDao().updateHasDownloaded(wallpaper.id, wallpaper.hasDownloaded)
        } ?: run {
            viewModel.database.wallpaperDao().insertWallpaper(wallpaper)
        }
    }

}
