package com.hd.hdvideo.wallpaper.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.wallpaper.video.core.config.settings.AppPreferences
import com.hd.hdvideo.wallpaper.R
import java.io.Serializable

/**
 * One wallpaper: a row of the Wallpaper table (favourite, downloaded and reward flags, playlist)
 * and the item the content API sends. Fields under @Ignore live only in memory.
 */
@Entity(tableName = "Wallpaper")
data class WallpaperModel(
    @PrimaryKey var id: String = "",
    var name: String? = null,
    var url: String? = null,
    var hashTag: String? = null,
    var categories: String? = null,
    var imgSize: String? = null,
    var count: String? = null,
    var lang: String? = null,
    var hasShownRewardAd: Boolean = false,
    var hasDownloaded: Boolean = false,
    var isFavorite: Boolean = false,
    var isPlaylist: Boolean = false,
    var lastUpdated: Long = 0,
    var screenRatio: Int = 0,
    var contentType: String? = null,
    var vipNumber: Int = 0,
    var isTopDevices: Boolean = false
) : Serializable {

    @Ignore
    var isFromLocalStorage: Boolean = false

    @Ignore
    var pathCache: String? = null

    @Ignore
    var pathCacheFull: String? = null

    @Ignore
    var pathCacheVideo: String? = null

    @Ignore
    var pathCacheFullVideo: String? = null

    /** The rows of hashtags a home-feed card shows instead of a wallpaper (null for a plain card). */
    @Ignore
    var listHashTags: List<HashTags>? = null

    @Ignore
    var isContainSound: Boolean = false

    @Ignore
    var canCropImage: Boolean = false

    val isVideo: Boolean
        get() = contentType == "video"

    /** The server's id; the inverted copy of a couple wallpaper carries it with a suffix. */
    val realId: String
        get() = id.removeSuffix(INVERT_SUFFIX)

    /** The icon of a video preview: with sound, or plain play. */
    val soundIcon: Int
        get() = if (isContainSound || isFromLocalStorage) R.drawable.ic_video_with_sound else R.drawable.ic_play_video

    /** The counterpart of a couple wallpaper, shown right after it: the same item under its own id. */
    fun invert(): WallpaperModel = copy(id = realId + INVERT_SUFFIX).also {
        it.isFromLocalStorage = isFromLocalStorage
        it.listHashTags = listHashTags
        it.isContainSound = isContainSound
        it.canCropImage = canCropImage
    }

    /**
     * The file of this wallpaper on the media storage: (video ? video : image) storage + "min/",
     * "thumb/" or "full/" + url; a full video being downloaded comes from the full storage when
     * one is set. A wallpaper from the device is its own path.
     */
    @JvmOverloads
    fun toUrl(isMin: Boolean = true, isThumb: Boolean = true, isVideo: Boolean = false, isDownloadingFullVideo: Boolean = false): String {
        if (isFromLocalStorage) return url ?: ""
        val storage = when {
            !isVideo -> AppPreferences.imageStorage
            isDownloadingFullVideo && AppPreferences.fullStorage.isNotEmpty() -> AppPreferences.fullStorage
            else -> AppPreferences.videoStorage
        }
        return storage + (if (isMin) "min/" else if (isThumb) "thumb/" else "full/") + (url ?: "")
    }

    /** The larger image to try when the small one at [url] fails. */
    fun getUrlFailMin(url: String): String = url.replace("/min/", "/thumb/")

    /** The smaller image to try when the full one at [url] fails. */
    fun getUrlFailThumb(url: String): String = url.replace("/full/", "/thumb/")

    companion object {
        const val INVERT_SUFFIX = "_invert"
    }
}
