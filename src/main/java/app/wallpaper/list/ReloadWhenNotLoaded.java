/*
 * Subscribe hook that posts a state only while the view model's isLoaded flag is false.
 */
package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadWhenNotLoaded implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public ReloadWhenNotLoaded(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        // The Disposable is not used; only the timing of the call matters.
        Disposable subscription = (Disposable) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Used in the delete chain, where it posts state only while isLoaded is false.
        if (!viewModel.isLoaded) {
            // Arguments match LoadIfNotLoaded, whose body this one repeats.
            WallpaperViewModel.postState$default(viewModel, false, true, 1, null);
        }
    }
}
