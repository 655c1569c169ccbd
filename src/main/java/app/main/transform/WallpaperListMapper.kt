/*
 * Rx mapping step that turns a ServerInfoModel into the flat wallpaper list for the main feed. It
 * keeps only the entries for the configured or fallback country, stores the page id, and gathers
 * their wallpapers. On supported non-tablet devices it appends their hashtags to the view model's
 * pool. It returns the view model's remaining items followed by the new wallpapers.
 */
package app.main.transform

import app.config.AppConfig
import app.image.util.ScreenMetrics
import com.hd.hdvideo.wallpaper.data.model.HashTags
import com.hd.hdvideo.wallpaper.data.model.ServerInfoModel
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel
import io.reactivex.functions.Function
import java.util.Locale

class WallpaperListMapper(
    val viewModel: MainFragmentViewModel
) : Function<Any, Any> {
    @Suppress("NestedBlockDepth")
    override fun apply(t: Any): Any {
        val data = t as ServerInfoModel
        val countryCode: String = AppConfig.countryCode.lowercase(Locale.ENGLISH)
        val fallbackCode: String = AppConfig.fallbackCountryCode.lowercase(Locale.ENGLISH)

        val serverInfoModel =
            data.serverInfo.filter {
                // Both codes are lowercased above, so this match assumes the server sends
                // lowercase country values.
                it.country == countryCode || it.country == fallbackCode
            }
        // If the first kept entry has pageId "7", the stored value becomes 7. If there are no kept
        // entries or the id is not numeric, the stored page number is incremented, so 3 becomes 4.
        val currentPageId =
            serverInfoModel.firstOrNull()?.pageId?.toIntOrNull() ?: viewModel.localStorage.pageNumberWall + 1
        viewModel.localStorage.pageNumberWall = currentPageId
        val pool = ArrayList<WallpaperModel>(serverInfoModel.size)
        for (i in serverInfoModel) {
            pool.addAll(i.wallpapers)
        }
        val resultList = pool.toMutableList()

        if (!ScreenMetrics.isTabletMode() && AppConfig.deviceSupport.isSupportedDevice) {
            val pool = ArrayList<HashTags>(serverInfoModel.size)
            for (i in serverInfoModel) {
                pool.addAll(i.listHashTags)
            }
            viewModel.hashTagsPool = viewModel.hashTagsPool + pool
        }

        val temp = mutableListOf<WallpaperModel>()
        temp.addAll(viewModel.remainingItems)
        temp.addAll(resultList)
        return temp
    }
}

