package app.search;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Clears the result list when loading fails.
public final class SearchErrorHandler implements Consumer {
    public final SearchViewModel viewModel;

    public SearchErrorHandler(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object throwable) {
        SearchViewModel viewModel = this.viewModel;
        Throwable error = (Throwable) throwable;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Acts on searchAdapter, the adapter the results are shown in. The throwable is not
        // inspected or logged.
        viewModel.searchAdapter.setData(CollectionsKt.emptyList());
    }
}
