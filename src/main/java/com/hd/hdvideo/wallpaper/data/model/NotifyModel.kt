package com.hd.hdvideo.wallpaper.data.model

import com.google.gson.annotations.SerializedName

/**
 * A server notification: title, message and the object it opens ("keysearch:<keyword>").
 */
class NotifyModel(
    @SerializedName("id") var id: String? = null,
    @SerializedName("objectId") var objectId: String = "",
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null
)
