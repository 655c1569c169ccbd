package com.hd.hdvideo.wallpaper.data.model

/**
 * A failed API call: the code, its message, the cause, whether the network was up and the URL.
 */
class ErrorResponse(
    val code: Int,
    override val message: String?,
    override val cause: Throwable?,
    val isNetworkAvailable: Boolean,
    val url: String
) : Throwable(message, cause) {

    fun isOnline(): Boolean = isNetworkAvailable
}
