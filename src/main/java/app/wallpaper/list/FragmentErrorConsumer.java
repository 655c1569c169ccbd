package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class FragmentErrorConsumer implements m.a.w.c_2 {
    public final ListWallpaperViewModel viewModel;

    public FragmentErrorConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object o) {
        WallpaperViewModel viewModel = this.viewModel;
        Throwable error = (Throwable) o;
        // Every error resets state, whatever its type.
        c.w.c.j_2.e(viewModel, "this$0");
        viewModel.resetState();
    }
}
