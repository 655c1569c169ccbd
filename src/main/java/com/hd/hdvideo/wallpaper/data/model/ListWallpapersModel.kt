package com.hd.hdvideo.wallpaper.data.model

import com.google.gson.annotations.SerializedName

/**
 * One country's page of the home image feed and the hashtags shown between its rows.
 */
class ListWallpapersModel {
    @SerializedName("country")
    var country: String? = null

    @SerializedName("pageId")
    var pageId: String? = null

    @SerializedName("wallpapers")
    var wallpapers: MutableList<WallpaperModel> = mutableListOf()

    @SerializedName("listHashTags")
    var listHashTags: List<HashTags> = listOf()
}
