/*
 * Runs when the collection stream is subscribed and posts a loading state on the view model. It
 * does so only when no layout state has been saved.
 */
package app.collection;

import com.hd.hdvideo.wallpaper.ui.collection.CollectionViewModel;

import app.viewmodel.WallpaperViewModel;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class LoadStartConsumer implements Consumer {
    public final CollectionViewModel viewModel;

    public LoadStartConsumer(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(final Object obj) {
        CollectionViewModel viewModel = this.viewModel;
        Disposable it = (Disposable) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // When a saved layout state exists the screen is being restored, so no loading state is
        // posted and the grid is not shown as reloading.
        if (CategoryFragment.savedLayoutState == null) {
            WallpaperViewModel.postState$default(viewModel, false, false, 3, null);
        }
    }
}
