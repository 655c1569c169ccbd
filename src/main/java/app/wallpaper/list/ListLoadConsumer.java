package app.wallpaper.list;

import app.search.SearchListAdapter;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import java.util.List;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ListLoadConsumer implements Consumer {
    public final ListWallpaperViewModel viewModel;

    public ListLoadConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        ListWallpaperViewModel viewModel = this.viewModel;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        SearchListAdapter paging = viewModel.paging;
        // Order matters: the empty state is taken from the same list just set. isLoaded is set
        // last, after which the isLoaded checks elsewhere stop posting state.
        Intrinsics.checkNotNullExpressionValue(list, "res");
        paging.setData(list);
        viewModel.updateEmptyState(list);
        viewModel.resetState();
        viewModel.isLoaded = true;
    }
}
