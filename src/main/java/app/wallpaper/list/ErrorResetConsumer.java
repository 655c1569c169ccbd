/*
 * Error consumer for list loading that falls back to cached videos when the adapter has nothing to
 * show, then hides the load-more indicator.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResetConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public ErrorResetConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        Throwable error = (Throwable) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Cached videos are added only when the adapter is empty, so items already on screen are
        // not duplicated.
        if (viewModel.paging.isEmpty()) {
            viewModel.paging.addData(viewModel.readCachedVideos());
        }
        // Runs in both cases, so the load-more row does not stay visible after a failure.
        viewModel.paging.hideLoadMore();
    }
}
