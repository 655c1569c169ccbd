/*
 * An Rx action that calls resetState on the detail view model when it runs.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import app.viewmodel.WallpaperViewModel;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class PauseRunnable implements Action {
    public final DetailViewModel viewModel;

    public PauseRunnable(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final void run() {
        WallpaperViewModel wallpaperViewModel = this.viewModel;
        // The DetailViewModel is used through its WallpaperViewModel type, so resetState is the
        // base-class method.
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        wallpaperViewModel.resetState();
    }
}
