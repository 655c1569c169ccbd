package com.hd.hdvideo.wallpaper.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * How often a hashtag of a viewed wallpaper was seen (count) and the mean time it was seen (avg),
 * kept apart for images and videos.
 */
@Entity(tableName = "Best_Hash_Tags")
class BestHashTags(
    @ColumnInfo(name = "hash_tags", defaultValue = "") var hashTags: String = "",
    @ColumnInfo(name = "is_image") var isImage: Boolean,
    var count: Int,
    var avg: Double
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
