package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import app.wallpaper.video.core.config.settings.AppPreferences;
import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Loads the response for the query, or an empty response when the request is skipped.
public final class SearchQuerySource implements Function {
    public final SearchViewModel viewModel;
    public final String query;

    public SearchQuerySource(SearchViewModel viewModel, String query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Object apply(Object o) {
        SearchViewModel viewModel = this.viewModel;
        String query = this.query;
        Long l = (Long) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(query, "$query");
        Intrinsics.checkNotNullParameter(l, "it");
        Single observable;
        // In couple-only mode no request is made. A locally built ResponseModel is emitted as a
        // single value instead, so the stream keeps the same shape and the downstream handlers
        // still run.
        if (!viewModel.isCoupleOnly) {
            String url = AppPreferences.INSTANCE.buildQueryUrl(query, viewModel.storage.getGender(), viewModel.pageNumber, false);
            observable = viewModel.apiService.fetchResponse(url);
        } else {
            ResponseModel model = new ResponseModel<>();
            Single just = Single.just(model);
            Intrinsics.checkNotNullExpressionValue(just, "just(ResponseModel())");
            observable = just;
        }
        return observable;
    }
}
