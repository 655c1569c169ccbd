/*
 * Rx mapping step that passes a ServerInfoModel through unless it has no entries or its first
 * entry has an empty wallpaper list. In that case, if the view model's canLoadMoreVideos flag is
 * false, it returns one locally built entry filled from the view model's image cache. It also sets
 * the flag to true, so later empty responses pass through unchanged until something else resets
 * it.
 */
package app.main.transform

import app.config.AppConfig
import com.hd.hdvideo.wallpaper.data.model.ListWallpapersModel
import com.hd.hdvideo.wallpaper.data.model.ServerInfoModel
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel
import io.reactivex.functions.Function
import java.util.Locale

class DefaultWallpaperMapper(
    val viewModel: MainFragmentViewModel
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // The input must be a ServerInfoModel, and any other type throws ClassCastException.
        val data = t as ServerInfoModel

        val mainList =
            data.serverInfo
                .firstOrNull()
                ?.wallpapers
        val serverInfoModel =
            run {
                // A null wallpaper list does not count as empty here, because only an explicit
                // empty list matches the == true check.
                if (data.serverInfo
                        .isEmpty() ||
                    mainList?.isEmpty() == true
                ) {
                    if (!viewModel.canLoadMoreVideos) {
                        viewModel.canLoadMoreVideos = true
                        val serverInfoModel = ServerInfoModel()
                        val listWallpapersModel = ListWallpapersModel()
                        listWallpapersModel.country =
                            AppConfig.countryCode.lowercase(
                                Locale.ENGLISH
                            )
                        listWallpapersModel.wallpapers = viewModel.readImagesCache()
                        // The page id is one past the stored page number, so a stored 4 gives "5".
                        listWallpapersModel.pageId =
                            (
                                viewModel.localStorage.pageNumberWall + 1
                            ).toString()
                        serverInfoModel.serverInfo =
                            mutableListOf(listWallpapersModel)
                        serverInfoModel
                    } else {
                        data
                    }
                } else {
                    data
                }
            }
        return serverInfoModel
    }
}
