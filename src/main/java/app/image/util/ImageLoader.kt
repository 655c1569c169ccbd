package app.image.util

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestOptions
import com.hd.hdvideo.wallpaper.App
import java.io.File

/**
 * Glide loads that block the calling (background) thread: a bitmap, or a file in Glide's disk cache.
 */
object ImageLoader {

    /** The bitmap at url, or null when it cannot be loaded. */
    @JvmStatic
    fun loadBitmap(url: String, options: RequestOptions?): Bitmap? = try {
        Glide.with(App.getContext()).asBitmap().load(url).apply(options ?: RequestOptions()).submit().get()
    } catch (_: Exception) {
        null
    }

    /** Downloads url into Glide's disk cache; get() on the result waits for the file. */
    @JvmStatic
    fun downloadFile(url: String): FutureTarget<File> =
        Glide.with(App.getContext()).downloadOnly().load(url).submit()

    /** Frees Glide's memory cache (main thread). */
    @JvmStatic
    fun release() {
        Glide.get(App.getContext()).clearMemory()
    }
}
