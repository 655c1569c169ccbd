/*
 * Rx Function that turns a query string into a cached API fetch. The literal query none selects
 * the default URL for the stored gender. Any other query is built into a search URL with the
 * gender, 1 and two true flags.
 */
package app.wallpaper.list;

import app.wallpaper.video.core.config.settings.AppPreferences;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSuggestionMapper implements Function {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        String query = (String) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        Intrinsics.checkNotNullParameter(query, "it");
        // Gender is read on each apply, so a changed setting affects the next query.
        String url = Intrinsics.areEqual(query, "none") ? AppPreferences.INSTANCE.getDefaultUrl(wallpaperViewModel.localStorage.getGender())
                : AppPreferences.INSTANCE.buildUrl(query, wallpaperViewModel.localStorage.getGender(), 1, true, true);
        // The response is cached for 3600000 ms, one hour.
        return wallpaperViewModel.apiClient.fetchCached(url, 3600000L);
    }

    public SearchSuggestionMapper(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
