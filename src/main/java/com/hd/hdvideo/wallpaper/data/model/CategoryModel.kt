/*
 * Gson fills these fields by their @SerializedName keys. The all-default constructor also gives it
 * a no-argument constructor, so any key missing from the JSON keeps the default shown.
 */
package com.hd.hdvideo.wallpaper.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A wallpaper category from the API with its cover path and first wallpapers.
 */
class CategoryModel @JvmOverloads constructor(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("walls") var walls: MutableList<WallpaperModel> = mutableListOf()
) : Serializable {

    @SerializedName("url")
    var url: String? = null

    @SerializedName("isTopTenDevice")
    var isTopTenDevice: Boolean = false

    /**
     * This is plain string equality, so a null id gives false.
     */
    val isVideo: Boolean
        get() = id == VIDEO_CATEGORY_ID

    companion object {
        val VIDEO_CATEGORY_ID = "video"
    }
}
