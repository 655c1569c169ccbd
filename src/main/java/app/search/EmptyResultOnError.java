/*
 * Error consumer for a hashtag load. Whatever the failure, the hashtag adapter is emptied so no
 * earlier suggestions stay on screen.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

// Clears the hashtag list when loading fails.
public final class EmptyResultOnError implements Consumer {
    public final SearchViewModel viewModel;

    public EmptyResultOnError(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object throwable) {
        SearchViewModel viewModel = this.viewModel;
        Throwable error = (Throwable) throwable;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The throwable is cast but never read, and an empty list replaces the adapter data.
        viewModel.hashTagAdapter.setData(CollectionsKt.emptyList());
    }
}
