/*
 * Success consumer for a hashtag response: the response's data list replaces the hashtag adapter's
 * contents.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Puts the response data into the hashtag adapter.
public final class ResponseDataConsumer implements Consumer {
    public final SearchViewModel viewModel;

    public ResponseDataConsumer(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object responseModel) {
        SearchViewModel viewModel = this.viewModel;
        // The response itself is not null-checked, so a null response fails when getData is
        // called.
        ResponseModel model = (ResponseModel) responseModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.hashTagAdapter.setData(model.getData());
    }
}
