/*
 * RxJava Action that calls resetState on the held view model. The assignment to a
 * WallpaperViewModel variable shows that MainViewModel is a subtype of WallpaperViewModel.
 */
package app.ui.main;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class DisposeAction implements Action {
    public final MainViewModel viewModel;

    public DisposeAction(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void run() {
        WallpaperViewModel wallpaperViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        wallpaperViewModel.resetState();
    }
}
