/*
 * Subscribe hook that posts a state on every subscription, with no isLoaded check.
 */
package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadAction implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public ReloadAction(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        // The Disposable is cast only for its type and is not used.
        Disposable subscription = (Disposable) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Uses the same arguments as the isLoaded-guarded hooks.
        WallpaperViewModel.postState$default(viewModel, false, true, 1, null);
    }
}
