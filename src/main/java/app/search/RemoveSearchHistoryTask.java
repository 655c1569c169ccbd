package app.search;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Deletes the query from the search history.
@c.t.j.a.e(
        c = "com.hd.hdvideo.wallpaper.ui.search.SearchViewModel$removeFromSearchHistory$1",
        f = "SearchViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RemoveSearchHistoryTask extends c.t.j.a.h_2 implements Function2 {
    public final SearchViewModel viewModel;
    public final String query;

    public RemoveSearchHistoryTask(SearchViewModel viewModel, String query, c.t.d<? super RemoveSearchHistoryTask> continuation) {
        super(2, (c.t.d) continuation);
        this.viewModel = viewModel;
        this.query = query;
    }

    // Builds a fresh task for each start, holding the same view model and query with the given
    // completion.
    @Override
    public final c.t.d<Unit> j(Object value, c.t.d<?> completion) {
        return (c.t.d<Unit>) (c.t.d) new RemoveSearchHistoryTask(viewModel, query, (c.t.d) completion);
    }

    // Both g and n delete the query. Neither calls the other, so each entry runs the delete once.
    @Override
    public Object g(Object valueObject, Object continuation) {
        h.a.g0 scope = (h.a.g0) valueObject;
        c.t.d completion = (c.t.d) continuation;
        SearchViewModel viewModel = this.viewModel;
        String query = this.query;
        if (completion != null) {
            completion.getContext();
        }
        Unit unit = Unit.INSTANCE;
        m.a.y.a.d3(unit);
        // The delete runs on the caller's current context, because this method does not switch
        // threads.
        viewModel.database.searchHistoryDao().delete(query);
        return unit;
    }

    @Override
    public final Object n(Object result) {
        m.a.y.a.d3(result);
        viewModel.database.searchHistoryDao().delete(query);
        return Unit.INSTANCE;
    }
}
