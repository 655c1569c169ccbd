/*
 * Consumer that sets each emitted list as the adapter's data, so the shown items follow every
 * emission of the source.
 */
package app.wallpaper.list;

import app.search.SearchListAdapter;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import java.util.List;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ListRefreshConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public ListRefreshConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        // Unchecked cast, so an upstream that emits a non-List fails here.
        List list = (List) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        SearchListAdapter paging = viewModel.paging;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Replaces adapter data only. Unlike ListLoadConsumer, it does not update the empty state,
        // resetState or isLoaded.
        paging.setData(list);
    }
}
