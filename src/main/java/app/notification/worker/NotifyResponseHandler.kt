/*
 * Turns a wallpaper API response into a WorkManager result by picking a random wallpaper, loading
 * its image as a bitmap and showing a notification. The notification's title and message come from
 * the NotifyModel held in modelRef, which is shared with the caller. After that, the list held in
 * listRef is handed back to the worker. The result is success on every path that returns.
 */
package app.notification.worker

import androidx.core.os.bundleOf
import androidx.work.ListenableWorker
import app.config.AppConfig
import app.image.util.ImageLoader
import app.video.wallpaper.core.media.notification.NotificationHelper
import com.google.gson.Gson
import com.hd.hdvideo.wallpaper.data.api.ResponseModel
import com.hd.hdvideo.wallpaper.data.model.NotifyModel
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.services.worker.NotificationOnlineWorker
import io.reactivex.functions.Function
import java.util.Random
import kotlin.jvm.internal.Ref
import kotlin.math.min

class NotifyResponseHandler(
    val worker: NotificationOnlineWorker,
    val modelRef: Ref.ObjectRef<*>,
    val listRef: Ref.ObjectRef<*>
) : Function<ResponseModel<WallpaperModel>, ListenableWorker.Result> {

    override fun apply(model: ResponseModel<WallpaperModel>): ListenableWorker.Result {
        // Pick a random wallpaper among the first ten results
        val size = min(model.data.size, 10)
        // With empty data no notification is shown, but the list update and the success result
        // below still happen.
        if (size > 0) {
            // With 25 results, size is 10 and nextInt picks an index from 0 to 9; with 3 results,
            // the index is from 0 to 2.
            val wallpaperModel = model.data[Random().nextInt(size)] as WallpaperModel
            val bitmap = ImageLoader.loadBitmap(wallpaperModel.toUrl(false, true), null)
            val notifyModel = modelRef.element as NotifyModel
            // For the couple hashtag, DATA carries the hashtag itself and ACTION names the weekend
            // worker; any other hashtag sends the wallpaper as JSON under the online worker's
            // name.
            val extraData = if (worker.hashTag == AppConfig.config.hashTagCouple) {
                worker.hashTag
            } else {
                Gson().toJson(wallpaperModel)
            }
            val type = if (worker.hashTag == AppConfig.config.hashTagCouple) {
                "NotificationWeekendWorker"
            } else {
                "NotificationOnlineWorker"
            }

            NotificationHelper.showNotification(
                bundleOf(
                    "TITLE" to notifyModel.name,
                    "MESSAGE" to notifyModel.description,
                    "DATA" to extraData,
                    "ACTION" to type
                ), bitmap
            )
        }

        // This runs whether or not a notification was shown, and the nullable cast lets a null
        // list pass through to the worker.
        worker.updateNotifyList(listRef.element as MutableList<NotifyModel>?)

        return ListenableWorker.Result.success()
    }
}
