package com.hd.hdvideo.wallpaper.data.api

import com.google.gson.annotations.SerializedName

/**
 * One page of a list from the app's HTTP API: `{"data":[…],"hasNext":bool}`.
 */
class ResponseModel<T> @JvmOverloads constructor(
    @SerializedName("data") var data: MutableList<T> = mutableListOf(),
    @SerializedName("hasNext") var hasNext: Boolean = false
)
