package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class ReloadAction implements m.a.w.c_2 {
    public final ListWallpaperViewModel viewModel;

    public ReloadAction(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        m.a.u.c_2 subscription = (m.a.u.c_2) o;
        c.w.c.j_2.e(viewModel, "this$0");
        // Posts unconditionally, with arguments (false, true, 1), whereas ReloadConsumer2 passes
        // (false, false, 3).
        WallpaperViewModel.postState$default(viewModel, false, true, 1, null);
    }
}
