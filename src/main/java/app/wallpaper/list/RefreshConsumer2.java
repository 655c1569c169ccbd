package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class RefreshConsumer2 implements m.a.w.c_2 {
    public final ListWallpaperViewModel viewModel;

    public RefreshConsumer2(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        // Takes a q.a.c_2 handle rather than m.a.u.c_2; otherwise it makes the same isLoading
        // check as LoadIfNotLoaded.
        q.a.c_2 subscription = (q.a.c_2) o;
        c.w.c.j_2.e(viewModel, "this$0");
        if (!viewModel.isLoading) {
            WallpaperViewModel.postState$default(viewModel, false, true, 1, null);
        }
    }
}
