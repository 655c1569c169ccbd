package app.search;

import c.w.c.j_2;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

/**
 * Records on the adapter whether more pages exist, then passes on only the data list.
 */
public final class SearchResponseMapper implements m.a.w.d {
    public final SearchViewModel viewModel;

    public SearchResponseMapper(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object a(Object obj) {
        SearchViewModel searchViewModel = this.viewModel;
        ResponseModel responseModel = (ResponseModel) obj;
        j_2.e(searchViewModel, "this$0");
        j_2.e(responseModel, "it");
        searchViewModel.searchAdapter.hasNext = responseModel.getHasNext();
        return responseModel.getData();
    }
}
