package app.detail;

import app.ui.dialog.ProgressDialogFragment;
import c.w.c.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

/**
 * Runs at subscribe time. It shows the progress dialog and records the start time in lastUpdate.
 */
public final class SubscribeStartHandler implements m.a.w.Consumer {
    public final DetailViewModel viewModel;

    public SubscribeStartHandler(DetailViewModel wallpaperViewModel) {
        this.viewModel = wallpaperViewModel;
    }

    @Override
    public final void accept(Object obj) {
        DetailViewModel wallpaperViewModel = this.viewModel;
        m.a.u.Disposable disposable = (m.a.u.Disposable) obj;
        Intrinsics.e(wallpaperViewModel, "this$0");
        wallpaperViewModel.resultLiveData.j(new ProgressDialogFragment.Configuration(true, false, true));
        wallpaperViewModel.lastUpdate = System.currentTimeMillis();
    }
}
