/*
 * Rx Function that turns each Long tick into a cached fetch of the URL given at construction. The
 * tick's value is unused, and the cache time comes from the view model's cacheDurationMs.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class UrlLoadMapper implements Function {
    public final ListWallpaperViewModel viewModel;
    public final String url;

    @Override
    public final Object apply(Object obj) {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        String url = this.url;
        Long tick = (Long) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        // A null tick is still rejected, though nothing reads it.
        Intrinsics.checkNotNullParameter(tick, "it");
        return wallpaperViewModel.apiClient.fetchCached(url, wallpaperViewModel.cacheDurationMs);
    }

    public UrlLoadMapper(ListWallpaperViewModel listWallpaperViewModel, String url) {
        viewModel = listWallpaperViewModel;
        this.url = url;
    }
}
