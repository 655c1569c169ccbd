package app.main.transform

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Maps a wallpaper to the download of its thumbnail video.
 */
class ThumbDownloadMapper(val viewModel: MainFragmentViewModel) : Function<WallpaperModel, Single<Any>> {
    override fun apply(item: WallpaperModel): Single<Any> {
        val url = item.toUrl(false, true, true)
        // CacheVideoFunction writes the downloaded file into the cache, records its path on the
        // wallpaper and hands on the wallpaper's id.
        return viewModel.apiClient.download(url).map(CacheVideoFunction(viewModel, item))
    }
}
