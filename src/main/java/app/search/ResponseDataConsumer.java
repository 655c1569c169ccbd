package app.search;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Puts the response data into the hashtag adapter.
public final class ResponseDataConsumer implements m.a.w.c_2 {
    public final SearchViewModel viewModel;

    public ResponseDataConsumer(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object responseModel) {
        SearchViewModel viewModel = this.viewModel;
        ResponseModel model = (ResponseModel) responseModel;
        c.w.c.j_2.e(viewModel, "this$0");
        // Replaces the hashtag adapter contents with the response data, with no merge with earlier
        // results.
        viewModel.hashTagAdapter.setData(model.getData());
    }
}
