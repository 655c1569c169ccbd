/*
 * Subscribe hook that the search view model attaches to page requests.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import app.viewmodel.WallpaperViewModel;


import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

/**
 * Posts the loading state when a page request is subscribed. Once isLoaded is set, nothing is
 * posted.
 */
public final class SearchLoadingObserver implements Consumer {
    public final SearchViewModel viewModel;

    public SearchLoadingObserver(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final void accept(Object obj) {
        SearchViewModel searchViewModel = this.viewModel;
        Disposable disposable = (Disposable) obj;
        Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
        if (!searchViewModel.isLoaded) {
            // This calls Kotlin's $default bridge. Mask 2 marks the second argument as defaulted,
            // so only the first argument, true, is applied.
            WallpaperViewModel.postState$default(searchViewModel, true, false, 2, null);
        }
    }
}
