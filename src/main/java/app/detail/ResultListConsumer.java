/*
 * Applies a load-more result. The list is added to the view model's adapter, and the page counter
 * advances only when the list is non-empty. The loading flag is cleared, and loadMoreState is set
 * to whether any items arrived.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import java.util.List;

import app.ui.adapter.ViewPagerItemAdapter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ResultListConsumer implements Consumer {
    public final DetailViewModel viewModel;

    public ResultListConsumer(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final void accept(Object o) {
        DetailViewModel detailViewModel = this.viewModel;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
        ViewPagerItemAdapter adapter = detailViewModel.adapter;
        Intrinsics.checkNotNullExpressionValue(list, "res");
        adapter.addItems(list);
        if (!list.isEmpty()) {
            // An empty result leaves the page as it is, so the next request asks for the same page
            // again.
            detailViewModel.page++;
        }
        detailViewModel.isLoading = false;
        // For example, 20 items give page + 1 and true, while 0 items keep the page and give
        // false.
        detailViewModel.loadMoreState.setValue(true ^ list.isEmpty());
    }
}
