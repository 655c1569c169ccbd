package com.hd.hdvideo.wallpaper.data.model

import com.google.gson.annotations.SerializedName

/**
 * An entry of the "more apps" list: name, icon and store link.
 */
class MoreAppModel(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("thumbnail") var thumbnail: String? = null,
    @SerializedName("url") var url: String? = null
)
