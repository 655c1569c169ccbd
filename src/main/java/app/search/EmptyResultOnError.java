package app.search;

import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Clears the hashtag list when loading fails.
public final class EmptyResultOnError implements m.a.w.c_2 {
    public final SearchViewModel viewModel;

    public EmptyResultOnError(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object throwable) {
        SearchViewModel viewModel = this.viewModel;
        Throwable error = (Throwable) throwable;
        c.w.c.j_2.e(viewModel, "this$0");
        // On failure the hashtag list is replaced, so results for an earlier query do not stay on
        // screen.
        viewModel.hashTagAdapter.setData(c.s.k_2.p);
    }
}
