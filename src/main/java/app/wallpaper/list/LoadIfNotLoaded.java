package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class LoadIfNotLoaded implements m.a.w.c_2 {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void d(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        m.a.u.c_2 subscription = (m.a.u.c_2) o;
        c.w.c.j_2.e(viewModel, "this$0");
        // The subscription argument is unused. State is posted only while isLoading is false;
        // otherwise nothing happens.
        if (!viewModel.isLoading) {
            WallpaperViewModel.postState$default(viewModel, false, true, 1, null);
        }
    }

    public LoadIfNotLoaded(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
