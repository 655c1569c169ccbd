/*
 * RxJava action that marks the view model as ready and then starts loading data.
 */
package app.detail;

import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;
import io.reactivex.functions.Action;

public final class LoadStartAction implements Action {
    public final DetailViewModel viewModel;

    public LoadStartAction(DetailViewModel wallpaperViewModel) {
        this.viewModel = wallpaperViewModel;
    }

    @Override
    public final void run() {
        DetailViewModel wallpaperViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        // Setting ready first means anything that loadData reads already sees ready as true.
        wallpaperViewModel.ready = true;
        wallpaperViewModel.loadData();
    }
}
