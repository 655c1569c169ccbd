package app.ui.main;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import m.a.w.c_2;

/**
 * The received disposable is ignored. Mask 3 makes both flag arguments take their defaults, so the
 * false values passed are not used.
 */
public final class ShowLoadingConsumer implements c_2 {
    public final MainViewModel viewModel;

    public ShowLoadingConsumer(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void d(Object o) {
        MainViewModel mainViewModel = this.viewModel;
        m.a.u.c_2 disposable = (m.a.u.c_2) o;
        WallpaperViewModel.postState$default(mainViewModel, false, false, 3, null);
    }
}
