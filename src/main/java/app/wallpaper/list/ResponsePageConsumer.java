/*
 * Consumes one page response. It advances pageNumber, passes the data through mergeWallpapers and
 * writes the result to the adapter, then turns loading off when the response reports no next page.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ResponsePageConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;
    public final boolean append;

    public ResponsePageConsumer(ListWallpaperViewModel viewModel, boolean append) {
        this.viewModel = viewModel;
        this.append = append;
    }

    @Override
    public final void accept(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        boolean append = this.append;
        ResponseModel response = (ResponseModel) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // pageNumber moves even when the page is empty, unlike in WallpaperLoadConsumer and
        // ImageVideoCombiner.
        viewModel.pageNumber++;
        // When append is true, the merged data replaces the adapter list through setData; when
        // false, it is added through addData. mergeWallpapers receives the same flag.
        if (append) {
            viewModel.paging.setData(viewModel.mergeWallpapers(response.getData(), true));
        } else {
            viewModel.paging.addData(viewModel.mergeWallpapers(response.getData(), false));
        }
        // Only the last page calls setLoadEnabled(false); otherwise the flag is left as it was.
        if (!response.getHasNext()) {
            viewModel.paging.setLoadEnabled(false);
        }
    }
}
