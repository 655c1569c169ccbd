/*
 * Success consumer that replaces the hashtag adapter's data with the emitted list.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import app.ui.adapter.BindingAdapter;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

import java.util.List;

// Puts the loaded hashtags into the hashtag adapter.
public final class SearchResultConsumer implements Consumer {
    public final SearchViewModel viewModel;

    public SearchResultConsumer(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object res) {
        SearchViewModel viewModel = this.viewModel;
        // The raw List is passed on without any check of its element type.
        List list = (List) res;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        BindingAdapter adapter = viewModel.hashTagAdapter;
        // A null list throws here with the message "res" and never reaches setData.
        Intrinsics.checkNotNullExpressionValue(list, "res");
        adapter.setData(list);
    }
}
