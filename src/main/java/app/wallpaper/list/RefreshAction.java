package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class RefreshAction implements m.a.w.a {
    public final ListWallpaperViewModel viewModel;

    public RefreshAction(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        WallpaperViewModel viewModel = this.viewModel;
        c.w.c.j_2.e(viewModel, "this$0");
        viewModel.resetState();
    }
}
