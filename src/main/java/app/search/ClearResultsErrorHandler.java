package app.search;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

/**
 * On error the hashtag adapter's data is replaced with CollectionsKt.emptyList(). The throwable itself is never
 * read.
 */
public final class ClearResultsErrorHandler implements Consumer {
    public final SearchViewModel viewModel;

    public ClearResultsErrorHandler(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object object) {
        SearchViewModel viewModel = this.viewModel;
        Throwable throwable = (Throwable) object;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.hashTagAdapter.setData(CollectionsKt.emptyList());
    }
}
