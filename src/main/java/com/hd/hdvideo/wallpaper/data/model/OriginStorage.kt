package com.hd.hdvideo.wallpaper.data.model

import com.google.gson.annotations.SerializedName

/**
 * The storage hosts and language the server assigns this device.
 */
class OriginStorage(
    @SerializedName("fullStorage") var fullStorage: String? = null,
    @SerializedName("lang") var lang: String? = null,
    @SerializedName("storageOrigin") var storageOrigin: String? = null
)
