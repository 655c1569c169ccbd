package app.wallpaper.list;

import app.search.SearchListAdapter;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import java.util.List;

public final class ListLoadConsumer implements m.a.w.c_2 {
    public final ListWallpaperViewModel viewModel;

    public ListLoadConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        List list = (List) o;
        c.w.c.j_2.e(viewModel, "this$0");
        SearchListAdapter paging = viewModel.paging;
        // Order matters: the empty state is taken from the same list just set. isLoading is set
        // last, after which the isLoading checks elsewhere stop posting state.
        c.w.c.j_2.d(list, "res");
        paging.setData(list);
        viewModel.updateEmptyState(list);
        viewModel.resetState();
        viewModel.isLoading = true;
    }
}
