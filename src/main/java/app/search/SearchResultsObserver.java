package app.search;

import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

import java.util.List;

// Puts the loaded wallpapers into the search adapter.
public final class SearchResultsObserver implements m.a.w.c_2 {
    public final SearchViewModel viewModel;

    public SearchResultsObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object o) {
        SearchViewModel viewModel = this.viewModel;
        List list = (List) o;
        c.w.c.j_2.e(viewModel, "this$0");
        SearchResultAdapter adapter = viewModel.searchAdapter;
        c.w.c.j_2.d(list, "it");
        // Each emitted list replaces the search adapter items, on every emission rather than once.
        adapter.updateItems(list);
    }
}
