package app.wallpaper.list;

import app.search.SearchListAdapter;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import java.util.List;

public final class ListRefreshConsumer implements m.a.w.c_2 {
    public final ListWallpaperViewModel viewModel;

    public ListRefreshConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        List list = (List) o;
        c.w.c.j_2.e(viewModel, "this$0");
        SearchListAdapter paging = viewModel.paging;
        c.w.c.j_2.d(list, "it");
        // Replaces adapter data only. Unlike ListLoadConsumer, it does not update the empty state,
        // resetState or isLoading.
        paging.setData(list);
    }
}
