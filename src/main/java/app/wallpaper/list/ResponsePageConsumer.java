package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class ResponsePageConsumer implements m.a.w.c_2 {
    public final ListWallpaperViewModel viewModel;
    public final boolean append;

    public ResponsePageConsumer(ListWallpaperViewModel viewModel, boolean append) {
        this.viewModel = viewModel;
        this.append = append;
    }

    @Override
    public final void d(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        boolean append = this.append;
        ResponseModel response = (ResponseModel) o;
        c.w.c.j_2.e(viewModel, "this$0");
        // Unlike WallpaperLoadConsumer, this advances pageNumber even for an empty response.
        viewModel.pageNumber++;
        if (append) {
            viewModel.paging.setData(viewModel.mergeWallpapers(response.getData(), true));
        } else {
            viewModel.paging.addData(viewModel.mergeWallpapers(response.getData(), false));
        }
        // Only the last page calls setLoadDisabled(false); otherwise the flag is left as it was.
        if (!response.getHasNext()) {
            viewModel.paging.setLoadDisabled(false);
        }
    }
}
