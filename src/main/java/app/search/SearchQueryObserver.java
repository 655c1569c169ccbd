/*
 * LiveData observer for search query changes. It first disposes the previous search. A non-empty
 * query fetches hashtags after a 200 ms timer. An empty query loads the stored list from the
 * favorite DAO, mapped to hashtags. Both branches run on io and deliver on the main thread, and
 * the new subscription is stored so the next change can cancel it.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import androidx.lifecycle.Observer;

import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;

import java.util.concurrent.TimeUnit;


public final class SearchQueryObserver implements Observer {
    public final SearchViewModel viewModel;

    public SearchQueryObserver(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchViewModel searchViewModel = this.viewModel;
        String query = (String) obj;
        Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(query, "it");
        // Disposing first cancels any pending timer, so quick typing sends only the last query.
        // For example, typing a then ab within 200 ms disposes the search for a before its timer
        // fires.
        Disposable previousDisposable = searchViewModel.photoSearchDisposable;
        if (previousDisposable != null) {
            previousDisposable.dispose();
        }
        // Any non-empty string takes the network branch, including a single space.
        if (query.length() >= 1) {
            searchViewModel.photoSearchDisposable = Single.timer(200, TimeUnit.MILLISECONDS).flatMap(new HashTagsFetcher(searchViewModel, query)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseDataConsumer(searchViewModel), new EmptyResultOnError(searchViewModel));
            return;
        }
        searchViewModel.photoSearchDisposable = searchViewModel.database.getFavoriteDao().getAll().map(SearchHistoryToHashTagMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchResultConsumer(searchViewModel), new ClearResultsErrorHandler(searchViewModel));
    }
}
