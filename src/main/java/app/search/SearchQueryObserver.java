package app.search;

import c.w.c.j_2;

import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

import java.util.concurrent.TimeUnit;

import m.a.o_2;

/**
 * Runs on every query change. It cancels the previous search, then searches hashtags for non-empty
 * text or lists favourites for empty text.
 */
public final class SearchQueryObserver implements j.s.v {
    public final SearchViewModel viewModel;

    public SearchQueryObserver(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final void d(Object obj) {
        SearchViewModel searchViewModel = this.viewModel;
        String query = (String) obj;
        j_2.e(searchViewModel, "this$0");
        j_2.d(query, "it");
        m.a.u.c_2 previousDisposable = searchViewModel.photoSearchDisposable;
        if (previousDisposable != null) {
            // The previous pipeline is disposed first, so an older, slower result cannot replace
            // the newer one.
            previousDisposable.f();
        }
        if (query.length() >= 1) {
            searchViewModel.photoSearchDisposable = o_2.q(200, TimeUnit.MILLISECONDS).f(new HashTagsFetcher(searchViewModel, query)).p(m.a.z.a.c).j(m.a.t.a.a.a()).n(new ResponseDataConsumer(searchViewModel), new EmptyResultOnError(searchViewModel));
            return;
        }
        // An empty query lists the favourite DAO entries, mapped by SearchHistoryToHashTagMapper.
        searchViewModel.photoSearchDisposable = searchViewModel.database.getFavoriteDao().getAll().i(SearchHistoryToHashTagMapper.INSTANCE).p(m.a.z.a.c).j(m.a.t.a.a.a()).n(new SearchResultConsumer(searchViewModel), new ClearResultsErrorHandler(searchViewModel));
    }
}
