package app.search;

import c.w.c.j_2;

/**
 * On failure, this only clears the adapter's adLoading flag. The throwable is ignored.
 */
public final class SearchLoadErrorConsumer implements m.a.w.c_2 {
    public final SearchAdapter fragment;

    public SearchLoadErrorConsumer(SearchAdapter searchAdapter) {
        this.fragment = searchAdapter;
    }

    @Override
    public final void d(Object obj) {
        SearchAdapter searchAdapter = this.fragment;
        Throwable throwable = (Throwable) obj;
        j_2.e(searchAdapter, "this$0");
        searchAdapter.adLoading = false;
    }
}
