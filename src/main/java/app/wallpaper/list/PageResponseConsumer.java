/*
 * Handles one page of results. It advances the page counter on non-empty data and falls back to
 * cached videos when both adapter and response are empty. It then replaces or appends the adapter
 * data by refresh, emits the data to the wallpapers subject and marks the view model loaded.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PageResponseConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;
    public final boolean refresh;

    @Override
    public final void accept(Object obj) {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        boolean refresh = this.refresh;
        ResponseModel model = (ResponseModel) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        boolean isEmpty = model.getData().isEmpty();

        // An empty page leaves the counter unchanged, so the same page is requested again:
        // pageNumber 2 with 20 items becomes 3, with 0 items stays 2.
        if (!isEmpty) {
            wallpaperViewModel.pageNumber++;
        }
        // Cached videos are added to the response's own list, so the adapter and the subject both
        // receive them; that list must be mutable.
        if (wallpaperViewModel.paging.isEmpty() && isEmpty) {
            model.getData().addAll(wallpaperViewModel.readCachedVideos());
        }
        if (refresh) {
            wallpaperViewModel.paging.setData(model.getData());
        } else {
            wallpaperViewModel.paging.addData(model.getData());
        }
        wallpaperViewModel.wallpapersSubject.onNext(model.getData());

        // Set last, after the adapter and subject have the data.
        wallpaperViewModel.isLoaded = true;
    }

    public PageResponseConsumer(ListWallpaperViewModel listWallpaperViewModel, boolean refresh) {
        viewModel = listWallpaperViewModel;
        this.refresh = refresh;
    }
}
