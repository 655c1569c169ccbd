/*
 * Rx Function that, on each Long tick, fetches the current category page. It builds the URL from
 * the view model's pageNumber and stored gender, with type cate and a null last argument, and
 * caches the result for oneDayMillis.
 */
package app.wallpaper.list;

import app.wallpaper.video.core.config.settings.AppPreferences;
import app.network.RemoteApi;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperPageMapper implements Function {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        Long tick = (Long) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        Intrinsics.checkNotNullParameter(tick, "it");
        RemoteApi apiClient = wallpaperViewModel.apiClient;
        // Read at apply time, so the increments made by PageResponseConsumer carry over:
        // pageNumber 3 becomes the string 3.
        String page = String.valueOf(wallpaperViewModel.pageNumber);
        String gender = wallpaperViewModel.localStorage.getGender();
        return apiClient.fetchCached(AppPreferences.INSTANCE.buildCategoryUrl(page, gender, "cate", null), wallpaperViewModel.oneDayMillis);
    }

    public WallpaperPageMapper(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
