package app.search;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Stores the paging flag and maps the response to its data.
public final class ResponseDataMapper implements m.a.w.d {
    public final SearchViewModel viewModel;

    public ResponseDataMapper(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object a(Object responseModel) {
        SearchViewModel viewModel = this.viewModel;
        ResponseModel model = (ResponseModel) responseModel;
        c.w.c.j_2.e(viewModel, "this$0");
        c.w.c.j_2.e(model, "it");
        // hasNext is stored as a side effect before the data is passed on, so the paging flag
        // always reflects the latest response.
        viewModel.searchAdapter.hasNext = model.getHasNext();
        return model.getData();
    }
}
