package app.wallpaper.list;

import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Consumer;

public final class ListErrorConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ListWallpaperViewModel viewModel = this.viewModel;
        Throwable it = (Throwable) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The paging adapter learns of the failure first, then isLoaded takes the same value a
        // successful result leaves.
        viewModel.paging.hideLoadMore();
        viewModel.isLoaded = true;
    }

    public ListErrorConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }
}
