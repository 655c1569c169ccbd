package app.main.transform

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel
import m.a.w.d

/**
 * Maps a wallpaper to the download of its thumbnail video.
 */
class ThumbDownloadMapper(val viewModel: MainFragmentViewModel) : d<WallpaperModel, Any> {
    override fun a(item: WallpaperModel): Any {
        val url = item.toUrl(false, true, true)
        // The callback passed to i hands the downloaded file and its wallpaper to
        // onThumbDownloaded.
        return viewModel.videoDownloader.download(url).i { file -> viewModel.onThumbDownloaded(item, file) }
    }
}
