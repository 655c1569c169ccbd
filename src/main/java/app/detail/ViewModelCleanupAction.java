/*
 * Rx Action that calls WallpaperViewModel.resetState on the captured detail view model, for use as
 * a completion or finally hook in a stream.
 */
package app.detail;

import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelCleanupAction implements Action {

    public final DetailViewModel viewModel;

    public ViewModelCleanupAction(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final void run() {
        WallpaperViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.resetState();
    }
}
