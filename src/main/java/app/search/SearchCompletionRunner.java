/*
 * Action that resets the search view model's state when a stream completes, by calling resetState
 * on the view model it was built with.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;
import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

public final class SearchCompletionRunner implements Action {
    public final SearchViewModel viewModel;

    public SearchCompletionRunner(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        WallpaperViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The view model is held as WallpaperViewModel here, so resetState is reached through that
        // type.
        viewModel.resetState();
    }
}
