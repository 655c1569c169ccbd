package app.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel

/**
 * Reads wallpaper lists written as JSON (a line of the bundled top-downloads file) and gives the
 * fallback list used when the category request fails or answers nothing.
 */
object WallpaperParser {

    /** A JSON array of wallpapers, as one line of text. */
    @JvmStatic
    fun parse(jsonLine: String): List<WallpaperModel> =
        Gson().fromJson(jsonLine, object : TypeToken<List<WallpaperModel>>() {}.type)

    /** An empty list the caller may add to (the live-wallpaper category goes in front). */
    @JvmStatic
    fun <T> emptyList(): MutableList<T> = ArrayList()
}
