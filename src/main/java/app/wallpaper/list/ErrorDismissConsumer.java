/*
 * Error consumer that ignores the Throwable itself and calls resetState on the view model, so any
 * failure ends in the same reset as a completion through DismissAction.
 */
package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDismissConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public ErrorDismissConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        WallpaperViewModel viewModel = this.viewModel;
        // The error is cast but none of its fields are read.
        Throwable error = (Throwable) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.resetState();
    }
}
