package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class ListUpdateConsumer implements m.a.w.c_2 {
    public final ListWallpaperViewModel viewModel;

    public ListUpdateConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        ResponseModel response = (ResponseModel) o;
        c.w.c.j_2.e(viewModel, "this$0");
        // Replaces the adapter data outright. pageNumber and isLoading are left unchanged.
        viewModel.paging.setData(response.getData());
    }
}
