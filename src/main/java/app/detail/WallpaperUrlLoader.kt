package app.detail

import app.config.AppConfig
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel
import m.a.w.d

class WallpaperUrlLoader(
    private val viewModel: DetailViewModel
) : d<Int, Any> {

    override fun a(position: Int): Any {
        val wallpaper = viewModel.wallpaperList.itemAt(position)
        val wpImage = wallpaper.toUrl(false, false, true)
        // Same URL with the video storage location swapped for the local path, when one is set
        val altImage = viewModel.storage.videoPath().let {
            // With no video path, altImage equals wpImage, so the same URL is loaded twice.
            if (it != null) {
                AppConfig.AppConfigInstance.let { conf ->
                    wpImage.replace(conf.current.videoStorage, it)
                }
            } else {
                wpImage
            }
        }
        // Taken before either load starts and given to VideoLoadMapper together with the position.
        val startTime = System.currentTimeMillis()
        return viewModel.repository.load(wpImage).k(
            viewModel.repository.load(
                altImage
            )
        )
            .i(
                VideoLoadMapper(
                    wpImage, wallpaper,
                    startTime, position
                )
            )
    }
}
