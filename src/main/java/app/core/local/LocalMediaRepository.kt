/*
 * Builds one list by querying MediaStore's image collection and then its video collection. Each
 * row becomes a WallpaperModel whose url is that row's content uri. The query runs only when the
 * Observable is subscribed, on whatever scheduler the subscriber picks.
 */
package app.core.local

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.hd.hdvideo.wallpaper.App
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import io.reactivex.Observable

/**
 * The images and videos on the device (MediaStore), newest first, as wallpapers marked as coming
 * from local storage; their url is the content uri.
 */
object LocalMediaRepository {

    @JvmStatic
    fun getLocalWallpapers(): Observable<List<WallpaperModel>> = Observable.fromCallable {
        // The two lists are joined, not merged by date, so all images come before all videos and
        // each part is sorted newest first.
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image") +
                query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video")
    }

    private fun query(collection: Uri, contentType: String): List<WallpaperModel> {
        val result = ArrayList<WallpaperModel>()
        val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME)
        // A null cursor skips the block and gives an empty list. use closes the cursor even if
        // reading throws.
        App.getContext().contentResolver.query(
            collection, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                result.add(WallpaperModel().apply {
                    // The kind prefix keeps ids apart when an image and a video share a row id, as
                    // in "image_42" and "video_42".
                    this.id = contentType + "_" + id
                    this.name = cursor.getString(nameColumn)
                    this.url = ContentUris.withAppendedId(collection, id).toString()
                    this.contentType = contentType
                    this.isFromLocalStorage = true
                })
            }
        }
        return result
    }
}
