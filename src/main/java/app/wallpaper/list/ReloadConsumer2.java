package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class ReloadConsumer2 implements m.a.w.c_2 {
    public final ListWallpaperViewModel viewModel;

    public ReloadConsumer2(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        m.a.u.c_2 subscription = (m.a.u.c_2) o;
        c.w.c.j_2.e(viewModel, "this$0");
        // Posts state without checking isLoading, unlike the consumers that check it first. The
        // subscription argument is unused.
        WallpaperViewModel.postState$default(viewModel, false, false, 3, null);
    }
}
