package com.hd.hdvideo.wallpaper.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached HTTP response body, keyed by its request URL.
 */
@Entity(tableName = "CacheModel")
class CacheModel(
    @PrimaryKey var id: String,
    var data: String,
    @ColumnInfo(name = "last_updated") var lastUpdated: String,
    var expired: String
)
