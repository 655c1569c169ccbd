package app.search;

import app.wallpaper.video.core.config.settings.AppPreferences;
import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Loads the response for the query, or an empty response when the request is skipped.
public final class SearchQuerySource implements m.a.w.d {
    public final SearchViewModel viewModel;
    public final String query;

    public SearchQuerySource(SearchViewModel viewModel, String query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Object a(Object o) {
        SearchViewModel viewModel = this.viewModel;
        String query = this.query;
        Long l = (Long) o;
        c.w.c.j_2.e(viewModel, "this$0");
        c.w.c.j_2.e(query, "$query");
        c.w.c.j_2.e(l, "it");
        m.a.o_2 observable;
        // When skipQuery is set, no request is made. A locally built ResponseModel is emitted as a
        // single value instead, so the stream keeps the same shape and the downstream handlers
        // still run.
        if (!viewModel.skipQuery) {
            String url = AppPreferences.INSTANCE.buildQueryUrl(query, viewModel.userSettings.getGender(), viewModel.language, false);
            observable = viewModel.apiService.fetchResponse(url);
        } else {
            ResponseModel model = new ResponseModel<>(null, 1, null);
            m.a.x.e.e.j_2 just = new m.a.x.e.e.j_2<>(model);
            c.w.c.j_2.d(just, "just(ResponseModel())");
            observable = just;
        }
        return observable;
    }
}
