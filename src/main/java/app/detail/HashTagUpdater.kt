/*
 * Records each of a wallpaper's hashtags in the history database, keeping a use count and a
 * running mean of use timestamps per tag, split by image or video. The comma-separated tag string
 * is split into pieces, and blank pieces and pieces matching an excluded tag in any case are
 * dropped. A tag contained in another tag of the same wallpaper is skipped as well. An existing
 * row is updated and a missing one is inserted with count 1.
 */
package app.detail

import app.ui.bindingadapter.roundToDecimals
import com.hd.hdvideo.wallpaper.data.db.BestHashTags
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel
import io.reactivex.functions.Function

class HashTagUpdater(private val detailViewModel: DetailViewModel) : Function<WallpaperModel, Unit> {

    override fun apply(wallpaper: WallpaperModel) {
        val historyDao = detailViewModel.database.historyDao()

        val wallpaperHashTag = wallpaper.hashTag
        val isImage = wallpaper.isVideo.not()

        // A wallpaper with no hashtag string changes nothing.
        if (wallpaperHashTag.isNullOrEmpty()) {
            return
        }

        val excludedTags = historyDao.excludedTags
        val tags = wallpaperHashTag.replace(",,", ",")
                .split(",").filter { tag ->
                    val cleanedTag = tag.trim()
                    cleanedTag.isNotEmpty() && excludedTags.none {
                        cleanedTag.equals(it, ignoreCase = true)
                    }
                }

        val currentTime = System.currentTimeMillis().toDouble()
        tags.forEachIndexed { currentIndex, tag ->

            val isUnique = tags.withIndex().firstOrNull {
                it.index != currentIndex && it.value.contains(tag)
            } == null

            if (isUnique.not()) {
                return@forEachIndexed
            }

            val wallpaperTag = historyDao.findHashTag(isImage, tag)
            wallpaperTag?.let {
                // Running mean of timestamps: count 1 and avg 1000 with now at 3000 give (1000 +
                // 3000)/2 = 2000, rounded to two decimals, and count becomes 2.
                it.avg = (((it.avg * it.count) + currentTime) / (it.count + 1)).roundToDecimals(2)
                it.count += 1
                historyDao.update(it)

            } ?: run {
                val newWallpaperTag = BestHashTags(tag, isImage, 1, currentTime)
                historyDao.insert(newWallpaperTag)
            }
        }
    }

}
