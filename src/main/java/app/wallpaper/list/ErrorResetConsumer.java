package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class ErrorResetConsumer implements m.a.w.c_2 {
    public final ListWallpaperViewModel viewModel;

    public ErrorResetConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        Throwable error = (Throwable) o;
        c.w.c.j_2.e(viewModel, "this$0");
        // Cached videos are added only when the adapter is empty, so existing items stay.
        // hideLoadMore runs either way.
        if (viewModel.paging.isEmpty()) {
            viewModel.paging.addData(viewModel.readCachedVideos());
        }
        viewModel.paging.hideLoadMore();
    }
}
