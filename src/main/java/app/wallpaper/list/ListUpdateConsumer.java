/*
 * Consumer for a single API response that shows the response's data as the whole adapter list.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ListUpdateConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public ListUpdateConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        // Input that is not a ResponseModel fails at this cast, and empty data is passed to
        // setData like any other.
        ResponseModel response = (ResponseModel) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Replaces the adapter data outright. pageNumber and isLoaded are left unchanged.
        viewModel.paging.setData(response.getData());
    }
}
