/*
 * Rx Function that ignores each incoming Long tick and maps it to a cached fetch of the URL fixed
 * at construction, using the view model's cacheDurationMs. Each tick therefore yields a fresh
 * fetch of that same URL.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUrlMapper implements Function {
    public final ListWallpaperViewModel viewModel;
    public final String url;

    @Override
    public final Object apply(Object obj) {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        String url = this.url;
        Long tick = (Long) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        // The tick is never used, yet a null tick still fails this check.
        Intrinsics.checkNotNullParameter(tick, "it");
        return wallpaperViewModel.apiClient.fetchCached(url, wallpaperViewModel.cacheDurationMs);
    }

    public ImageUrlMapper(ListWallpaperViewModel listWallpaperViewModel, String url) {
        viewModel = listWallpaperViewModel;
        this.url = url;
    }
}
