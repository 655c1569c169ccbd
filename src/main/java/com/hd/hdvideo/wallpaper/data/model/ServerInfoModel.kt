package com.hd.hdvideo.wallpaper.data.model

import com.google.gson.annotations.SerializedName

/**
 * The home image feed: `{"ServerInfo":[ListWallpapersModel…]}`, one entry per country.
 */
class ServerInfoModel {
    @SerializedName("ServerInfo")
    var serverInfo: MutableList<ListWallpapersModel> = mutableListOf()
}
