package app.search;

import app.ui.adapter.BindingAdapter;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

import java.util.List;

// Puts the loaded hashtags into the hashtag adapter.
public final class SearchResultConsumer implements m.a.w.c_2 {
    public final SearchViewModel viewModel;

    public SearchResultConsumer(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object res) {
        SearchViewModel viewModel = this.viewModel;
        List list = (List) res;
        c.w.c.j_2.e(viewModel, "this$0");
        BindingAdapter adapter = viewModel.hashTagAdapter;
        c.w.c.j_2.d(list, "res");
        // Each emitted list replaces the hashtag adapter data outright; nothing is appended.
        adapter.setData(list);
    }
}
