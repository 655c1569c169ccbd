/*
 * newInstance never returns null: when Gson yields null, it falls back to an empty ConfigModel
 * whose commonInfo is null.
 */
package com.hd.hdvideo.wallpaper.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The remote config document: `{"commonInfo":{…}}`.
 */
class ConfigModel(
    @SerializedName("commonInfo") var commonInfo: CommonInfo? = null
) {
    companion object {
        fun newInstance(json: String): ConfigModel =
            Gson().fromJson(json, ConfigModel::class.java) ?: ConfigModel()
    }
}
