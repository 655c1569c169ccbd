package com.hd.hdvideo.wallpaper.data.model

import app.config.AppConfig
import app.wallpaper.video.core.config.settings.AppPreferences
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A hashtag from the API (or a search history row): its display name, the tag searched, a cover
 * image path and the first wallpapers under it.
 */
class HashTags @JvmOverloads constructor(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("hashTag") var hashTag: String? = null,
    @SerializedName("url") var url: String? = null
) : Serializable {

    @SerializedName("walls")
    var walls: List<WallpaperModel>? = null

    @JvmField
    var isHistory = false

    val isTopDown: Boolean
        get() = hashTag == "topdown"

    val isTopTrending: Boolean
        get() = hashTag == "toptrending"

    val isCouple: Boolean
        get() = hashTag == AppConfig.config.hashTagCouple

    fun getHashtag(): String? = hashTag

    /** The cover image: its own url when set, else the first wallpaper's. */
    @JvmOverloads
    fun toUrl(isMin: Boolean = true, isThumb: Boolean = true): String {
        val path = if (!url.isNullOrEmpty()) url else walls?.firstOrNull()?.url
        if (path.isNullOrEmpty()) return ""
        return AppPreferences.imageStorage + (if (isMin) "min/" else if (isThumb) "thumb/" else "full/") + path
    }

    /** The preview image of the wallpaper at [index] under this tag. */
    fun toUrl(index: Int): String {
        val path = walls?.getOrNull(index)?.url ?: return ""
        return AppPreferences.imageStorage + "min/" + path
    }
}
