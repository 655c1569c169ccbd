package com.hd.hdvideo.wallpaper.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A search the user ran: the query text (key), when, and the hashtag it stands for.
 */
@Entity(tableName = "search_history")
class SearchHistoryModel @JvmOverloads constructor(
    @PrimaryKey var query: String? = null,
    var time: Long = 0
) {
    @ColumnInfo(name = "hashTag")
    var name: String? = null

    var id: Long = 0
}
