package app.wallpaper.list;

import app.search.SearchListAdapter;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListResultConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        SearchListAdapter paging = wallpaperViewModel.paging;
        Intrinsics.checkNotNullExpressionValue(list, "res");
        // The adapter is filled before the empty state is updated. Setting isLoaded true last
        // makes the gated subscribe consumers skip posting state from then on.
        paging.setData(list);
        wallpaperViewModel.updateEmptyState(list);
        wallpaperViewModel.resetState();
        wallpaperViewModel.isLoaded = true;
    }

    public ListResultConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
