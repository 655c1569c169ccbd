/*
 * Clears the collection view model's loading state when the RxJava stream it is attached to
 * completes.
 */
package app.collection;

import com.hd.hdvideo.wallpaper.ui.collection.CollectionViewModel;

import app.viewmodel.WallpaperViewModel;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class HideLoadingAction implements Action{
    public final CollectionViewModel viewModel;

    public HideLoadingAction(CollectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        WallpaperViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // resetState is called on the completion path, so the loading state is cleared after a
        // successful load.
        viewModel.resetState();
    }
}
