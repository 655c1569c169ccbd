/*
 * Map step for a wallpaper response. It records on the search adapter whether more pages exist,
 * then passes only the data list downstream.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Stores the paging flag and maps the response to its data.
public final class ResponseDataMapper implements Function {
    public final SearchViewModel viewModel;

    public ResponseDataMapper(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object responseModel) {
        SearchViewModel viewModel = this.viewModel;
        ResponseModel model = (ResponseModel) responseModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(model, "it");
        // This is set before the return, so the flag is already current when downstream consumers
        // receive the list.
        viewModel.searchAdapter.canLoadMorePhoto = model.getHasNext();
        return model.getData();
    }
}
