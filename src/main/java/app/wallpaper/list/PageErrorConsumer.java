package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PageErrorConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ListWallpaperViewModel wallpaperViewModel = viewModel;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        // After an error, load-more is hidden and isLoaded is set true as on success, so the
        // gated subscribe consumers stop posting state.
        wallpaperViewModel.paging.hideLoadMore();
        wallpaperViewModel.isLoaded = true;
    }

    public PageErrorConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }
}
