/*
 * Maps an adapter position to a Single that loads that wallpaper's video through the view model's
 * repository. The result pairs the position with a File. The primary URL is tried first. On error
 * the same URL is tried with its storage location rewritten to the local video path.
 * VideoLoadMapper turns the response body into the pair.
 */
package app.detail

import app.wallpaper.video.core.config.settings.AppPreferences
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel
import io.reactivex.Single
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import java.io.File

class WallpaperUrlLoader(
    private val viewModel: DetailViewModel
) : Function<Int, Single<Pair<Int, File>>> {

    override fun apply(position: Int): Single<Pair<Int, File>> {
        // A position with no wallpaper throws instead of returning an error Single.
        val wallpaper = viewModel.adapter.getWallpaper(position) ?: throw IllegalStateException("no wallpaper at $position")
        val wpImage = wallpaper.toUrl(false, false, true)
        // Same URL with the video storage location swapped for the local path, when one is set
        val altImage = viewModel.storage.videoPath().let {
            if (it != null) {
                AppPreferences.let { conf ->
                    wpImage.replace(conf.videoStorage, it)
                }
            } else {
                wpImage
            }
        }
        val startTime = System.currentTimeMillis()
        // repository.load(altImage) is called here to build the fallback, but that Single is
        // subscribed only if the first load errors.
        return viewModel.repository.load(wpImage).onErrorResumeNext(
            viewModel.repository.load(
                altImage
            )
        )
            .map(
                VideoLoadMapper(
                    wpImage, wallpaper,
                    startTime, position
                ) as Function<ResponseBody, Pair<Int, File>>
            )
    }
}
