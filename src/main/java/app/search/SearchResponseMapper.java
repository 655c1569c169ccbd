/*
 * Mapping step for paged search responses. It unwraps a ResponseModel to its data list and, as a
 * side effect, records on searchAdapter whether another page exists.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

public final class SearchResponseMapper implements Function {
    public final SearchViewModel viewModel;

    public SearchResponseMapper(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        SearchViewModel searchViewModel = this.viewModel;
        ResponseModel responseModel = (ResponseModel) obj;
        Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "it");
        // The flag is set before the data is returned. Downstream consumers therefore see
        // canLoadMoreVideo already updated for this page.
        searchViewModel.searchAdapter.canLoadMoreVideo = responseModel.getHasNext();
        return responseModel.getData();
    }
}
