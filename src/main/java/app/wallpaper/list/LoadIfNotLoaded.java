/*
 * Subscribe-time hook that posts a state on the view model only while the first load has not
 * finished, as marked by isLoaded.
 */
package app.wallpaper.list;

import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoadIfNotLoaded implements Consumer {
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void accept(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        Disposable subscription = (Disposable) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The subscription argument is unused. State is posted only while isLoaded is false;
        // otherwise nothing happens.
        if (!viewModel.isLoaded) {
            // Same arguments as ReloadAction and ReloadWhenNotLoaded; ReloadConsumer2 posts
            // different ones.
            WallpaperViewModel.postState$default(viewModel, false, true, 1, null);
        }
    }

    /**
     * The view model is the only state held, and it is shared with the other callbacks built for
     * the same chain.
     */
    public LoadIfNotLoaded(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
