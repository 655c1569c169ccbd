package app.search;

import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Clears the result list when loading fails.
public final class SearchErrorHandler implements m.a.w.c_2 {
    public final SearchViewModel viewModel;

    public SearchErrorHandler(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object throwable) {
        SearchViewModel viewModel = this.viewModel;
        Throwable error = (Throwable) throwable;
        c.w.c.j_2.e(viewModel, "this$0");
        // Acts on resultAdapter, not the searchAdapter used on success. The throwable is not
        // inspected or logged.
        viewModel.resultAdapter.updateItems(c.s.k_2.p);
    }
}
