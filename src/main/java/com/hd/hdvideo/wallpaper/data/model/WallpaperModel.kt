package com.hd.hdvideo.wallpaper.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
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

    val isVideo: Boolean
        get() = contentType == "video"
}
