/*
 * Success consumer for the local-storage load: it gives the loaded list to the adapter, resets the
 * view model's state and builds a message holding the item count. Unlike PageResponseConsumer, it
 * neither sets isLoaded nor updates the empty state.
 */
package app.wallpaper.list;

import app.search.SearchListAdapter;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocalStorageSuccessConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        SearchListAdapter paging = wallpaperViewModel.paging;
        // A null list fails here, before the adapter is touched.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        paging.setData(list);
        wallpaperViewModel.resetState();
        // Log arguments; only their null check is left.
        Intrinsics.checkNotNullParameter(new Object[]{"LocalStorage", Intrinsics.stringPlus("Success! Item count: ", list.size())}, "objects");
    }

    public LocalStorageSuccessConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
