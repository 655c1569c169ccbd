package app.search;

import c.w.c.j_2;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

/**
 * On error the hashtag adapter's data is replaced with c.s.k_2.p. The throwable itself is never
 * read.
 */
public final class ClearResultsErrorHandler implements m.a.w.c_2 {
    public final SearchViewModel viewModel;

    public ClearResultsErrorHandler(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object object) {
        SearchViewModel viewModel = this.viewModel;
        Throwable throwable = (Throwable) object;
        j_2.e(viewModel, "this$0");
        viewModel.hashTagAdapter.setData(c.s.k_2.p);
    }
}
