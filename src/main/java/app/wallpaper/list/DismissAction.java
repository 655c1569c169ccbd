package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class DismissAction implements m.a.w.a {
    public final ListWallpaperViewModel viewModel;

    public DismissAction(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Same resetState call that ErrorDismissConsumer makes, in the form of a no-input action.
     */
    @Override
    public final void run() {
        WallpaperViewModel viewModel = this.viewModel;
        c.w.c.j_2.e(viewModel, "this$0");
        viewModel.resetState();
    }
}
