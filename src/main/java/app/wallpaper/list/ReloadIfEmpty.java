/*
 * Subscribe hook that posts a state only when nothing has loaded yet and pageNumber is still 1.
 */
package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadIfEmpty implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public ReloadIfEmpty(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        Disposable subscription = (Disposable) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Posts state only for the first page while isLoaded is false. A pageNumber above 1 posts
        // nothing.
        if (!viewModel.isLoaded && viewModel.pageNumber == 1) {
            WallpaperViewModel.postState$default(viewModel, false, true, 1, null);
        }
    }
}
