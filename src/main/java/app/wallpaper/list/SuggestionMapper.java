/*
 * Rx Function that maps each incoming URL string to a cached API fetch with a fixed one-hour cache
 * of 3600000 ms, instead of the view model's cacheDurationMs.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionMapper implements Function {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        String url = (String) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        // A null URL fails here, before any fetch.
        Intrinsics.checkNotNullParameter(url, "it");
        return wallpaperViewModel.apiClient.fetchCached(url, 3600000L);
    }

    public SuggestionMapper(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
