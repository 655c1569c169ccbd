/*
 * Error consumer for a search request: it hides the loading row and marks loading as finished.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

public final class SearchErrorHandler2 implements Consumer {
    public final SearchViewModel viewModel;

    public SearchErrorHandler2(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object object) {
        SearchViewModel viewModel = this.viewModel;
        Throwable throwable = (Throwable) object;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.searchAdapter.hideLoading();
        viewModel.isLoaded = true;
        // The history is loaded only when the failure leaves no results and isTopDown is set.
        if (viewModel.searchAdapter.isEmpty() && viewModel.isTopDown) {
            viewModel.loadSearchHistory();
        }
    }
}
