/*
 * RxJava Action that calls resetState on the held view model when run, so it fits a completion or
 * finally slot in a chain.
 */
package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class DismissAction implements Action {
    public final ListWallpaperViewModel viewModel;

    public DismissAction(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Read through the WallpaperViewModel base type, which is where resetState is reached.
        WallpaperViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.resetState();
    }
}
