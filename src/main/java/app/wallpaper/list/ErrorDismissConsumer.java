package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class ErrorDismissConsumer implements m.a.w.c_2 {
    public final ListWallpaperViewModel viewModel;

    public ErrorDismissConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object o) {
        WallpaperViewModel viewModel = this.viewModel;
        Throwable error = (Throwable) o;
        c.w.c.j_2.e(viewModel, "this$0");
        // Any error resets state. The throwable is neither inspected nor logged.
        viewModel.resetState();
    }
}
