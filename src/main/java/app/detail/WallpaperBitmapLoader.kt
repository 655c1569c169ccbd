/*
 * Works as an RxJava mapping function that turns a wallpaper item into an image and hands it to
 * the wallpaper setter for the chosen target. Local items are loaded through ImageLoader at the
 * required screen size. Remote items are downloaded to a file, measured, and decoded with a
 * power-of-two sample size. The setter's return value becomes the result of apply. The setter
 * receives the model given at construction, not the item being mapped.
 */
package app.detail

import android.graphics.BitmapFactory
import app.image.util.ImageLoader
import app.settings.AppSettings
import app.wallpaper.setter.WallpaperSetter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import io.reactivex.functions.Function as d

class WallpaperBitmapLoader(
    private val type: WallpaperSetter.WallpaperTarget,
    private val model: WallpaperModel
) : d<WallpaperModel, Any> {

    override fun apply(item: WallpaperModel): Any = when {
        item.isFromLocalStorage -> (item.url
            ?: "").let { url ->
            RequestOptions().also { basicOption: RequestOptions ->
                basicOption.override(AppSettings.requiredWidth(), AppSettings.requiredHeight())
                // Glide skips the memory cache but keeps DiskCacheStrategy.ALL, so it may still
                // cache source and resized data on disk.
                basicOption.skipMemoryCache(true)
                basicOption.diskCacheStrategy(DiskCacheStrategy.ALL)
            }.let { ImageLoader.loadBitmap(url, it) }
        }
        else -> item
            .toUrl(false, false)
            .let { ImageLoader.downloadFile(it) }
            .get()
            .path.let { path ->
                val reqWidth = AppSettings.requiredWidth()
                val reqHeight = AppSettings.requiredHeight()
                BitmapFactory.Options().apply {
                    // In the first pass decodeFile only fills outWidth and outHeight, without
                    // allocating pixels.
                    inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, this)
                    val height = outHeight
                    val width = outWidth
                    // Halve the sample size step by step while the image still covers the requested size
                    var sampleSize: Int = 1
                    if (height > reqHeight || width > reqWidth) {
                        val halfHeight: Int = height / 2
                        val halfWidth: Int = width / 2
                        // Take a 3000x4000 image and a required 1080x1920. The halves are 1500 and
                        // 2000. With sampleSize 1 both halves still cover the target, so it
                        // becomes 2. With 2, 1000 is below 1920, so the loop stops and the decode
                        // is 1500x2000.
                        while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                            sampleSize *= 2
                        }
                    }
                    // Turning bounds-only mode back off makes the next decodeFile return real
                    // pixels at the chosen sample size.
                    inSampleSize = sampleSize
                    inJustDecodeBounds = false
                }.let {
                    BitmapFactory.decodeFile(path, it)
                }
            }
    }.let {
        // The local branch passes ImageLoader's result and the remote branch passes a Bitmap, so
        // the value reaches the setter as Any.
        WallpaperSetter.setWallpaper(
            it,
            type,
            true,
            model
        )
    }
}

// The setter's one instance, called under the class name.
private val WallpaperSetter = app.wallpaper.setter.WallpaperSetter.INSTANCE
