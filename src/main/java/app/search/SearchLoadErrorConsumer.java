/*
 * Error handler for the search adapter's native ad load. It only clears the adLoading flag, so the
 * adapter no longer reports a load in progress.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class SearchLoadErrorConsumer implements Consumer {
    public final SearchAdapter fragment;

    public SearchLoadErrorConsumer(SearchAdapter searchAdapter) {
        this.fragment = searchAdapter;
    }

    @Override
    public final void accept(Object obj) {
        SearchAdapter searchAdapter = this.fragment;
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(searchAdapter, "this$0");
        searchAdapter.adLoading = false;
    }
}
