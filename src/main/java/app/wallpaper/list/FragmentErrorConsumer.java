/*
 * Error consumer that discards the Throwable and calls resetState on the view model; its body
 * matches ErrorDismissConsumer.
 */
package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentErrorConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public FragmentErrorConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // The base WallpaperViewModel type is enough here, because resetState is the only call
        // made.
        WallpaperViewModel viewModel = this.viewModel;
        Throwable error = (Throwable) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.resetState();
    }
}
