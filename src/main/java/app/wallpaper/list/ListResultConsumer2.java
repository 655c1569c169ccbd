package app.wallpaper.list;

import app.search.SearchListAdapter;
import app.ui.adapter.PagedGridAdapter;
import c.w.c.j_2;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Applies a loaded page. The replace flag is fixed when this consumer is built.
 */
public final class ListResultConsumer2 implements Consumer {
    public final boolean replace;
    public final ListWallpaperViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        boolean replace = this.replace;
        ListWallpaperViewModel viewModel = this.viewModel;
        List res = (List) obj;
        j_2.e(viewModel, "this$0");
        // true swaps the whole adapter list, false appends the page to it.
        if (replace) {
            SearchListAdapter searchListAdapter = viewModel.paging;
            j_2.d(res, "res");
            searchListAdapter.setItems(res);
        } else {
            PagedGridAdapter pagedGridAdapter = viewModel.paging;
            j_2.d(res, "res");
            pagedGridAdapter.addItems(res);
        }
        // The subject always gets the same list the adapter received, whether it was replaced or
        // appended.
        viewModel.wallpapersSubject.d(res);
        viewModel.isLoading = true;
    }

    public ListResultConsumer2(boolean replace, ListWallpaperViewModel listWallpaperViewModel) {
        this.replace = replace;
        this.viewModel = listWallpaperViewModel;
    }
}
