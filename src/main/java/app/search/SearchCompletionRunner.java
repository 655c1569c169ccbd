package app.search;

import app.viewmodel.WallpaperViewModel;
import c.w.c.j_2;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

/**
 * Completion action that calls resetState on the view model when the stream finishes.
 */
public final class SearchCompletionRunner implements m.a.w.a {
    public final SearchViewModel viewModel;

    public SearchCompletionRunner(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // resetState is reached through the WallpaperViewModel base type.
        WallpaperViewModel viewModel = this.viewModel;
        j_2.e(viewModel, "this$0");
        viewModel.resetState();
    }
}
