/*
 * Runs wallpaper search and the search landing page. performSearch zips a photo stream and a video
 * stream, where each is either a fetch delayed by 100 ms or an empty list, and delivers the result
 * to SearchResultHandler. The query, page number and filters live in fields shared between calls.
 * loadHashTags, loadSearchHistory and saveSearchHistory run their own small chains on the io
 * scheduler, tracked in the inherited disposables. The constructor registers a forever observer on
 * queryTextLiveData and a delete handler on the hashtag adapter; onCleared removes the observer
 * and disposes the streams.
 */
package com.hd.hdvideo.wallpaper.ui.search;

import app.wallpaper.setter.WallpaperSetter;
import app.network.RemoteApi;
import app.cache.database.dao.SearchHistoryDao;
import app.cache.database.dao.SearchHistoryUpsertMapper;
import app.cache.preferences.AppStorage;
import app.viewmodel.WallpaperViewModel;
import app.wallpaper.video.core.config.settings.AppPreferences;
import app.wallpaper.list.ListSource;
import app.main.transform.WallpaperAdapter;
import app.search.EmptyRunnable;
import app.search.HashTagAdapter;
import app.search.HashTagLoader;
import app.search.IgnoreErrorConsumer;
import app.search.IgnoreErrorHandler;
import app.search.LocalSearchFetcher;
import app.search.RemoveSearchHistoryTask;
import app.search.ResponseDataMapper;
import app.search.SearchAdapter;
import app.search.SearchCompletionRunner;
import app.search.SearchErrorHandler;
import app.search.SearchErrorHandler2;
import app.search.SearchListAdapter;
import app.search.SearchLoadingObserver;
import app.search.SearchQueryObserver;
import app.search.SearchQuerySource;
import app.search.SearchResponseMapper;
import app.search.SearchResponsePairZipper;
import app.search.SearchResultHandler;
import app.search.SearchResultsObserver;
import app.search.SearchTopDownloadsConsumer;
import app.search.SearchWallpapersVideosCombiner;
import app.search.TopDevicesMarker;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.data.model.HashTags;
import com.hd.hdvideo.wallpaper.data.model.SearchHistoryModel;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class SearchViewModel extends WallpaperViewModel {
    public final RemoteApi apiClient;
    /** The same API under the name the search lambdas read. */
    public final RemoteApi apiService;
    public final AppStorage storage;
    public final AppDatabase database;
    /**
     * Starts at 1 and is set back to 1 whenever a search with a new query resets.
     */
    public int pageNumber;
    /**
     * The current query; performSearch falls back to it when it is passed a null query.
     */
    public String query;
    /**
     * An Observer, not LiveData: it observes queryTextLiveData forever from the constructor.
     */
    public final Observer<String> searchQueryLiveData;
    public final MutableLiveData<String> queryTextLiveData;
    public final SearchListAdapter searchAdapter;
    public final HashTagAdapter hashTagAdapter;
    /**
     * These filters are set only by a resetting performSearch; topDevices takes the expiredCheck
     * argument.
     */
    public boolean isTopDown;
    public boolean isCoupleOnly;
    public boolean topDevices;
    /**
     * How long a keyword search answer stays cached: one day.
     */
    public final long cacheTime = oneDayMillis;
    public HashTags selectedHashTag;
    /**
     * performSearch disposes both before it starts a new search.
     */
    public Disposable photoSearchDisposable;
    public Disposable videoSearchDisposable;
    /**
     * Set to false when a new query resets the search.
     */
    public boolean isLoaded;
    public SearchAdapter tagColorsAdapter;

    public SearchViewModel(RemoteApi apiClient, AppStorage storage, AppDatabase database) {
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(database, "database");
        this.apiClient = apiClient;
        this.apiService = apiClient;
        this.storage = storage;
        this.database = database;
        this.pageNumber = 1;
        this.query = "";
        this.searchQueryLiveData = new SearchQueryObserver(this);
        this.queryTextLiveData = new MutableLiveData<>();
        ListSource source = ListSource.SEARCH;
        WallpaperAdapter.Listener listener = new WallpaperAdapter.Listener() {
            @Override
            public void onWallpaperClick(WallpaperModel model) {
                // A tap does nothing beyond the null check.
                Intrinsics.checkNotNullParameter(model, "model");
            }

            @Override
            public void onRetry() {
                // Flags 31 is 1|2|4|8|16, so every argument takes its default: the current query,
                // with no reset and all filters false.
                performSearch(SearchViewModel.this, null, false, false, false, false, 31);
            }
        };
        this.searchAdapter = new SearchListAdapter(source, listener);
        this.hashTagAdapter = new HashTagAdapter();
        int[] tagColors = App.getInstance().getResources().getIntArray(com.hd.hdvideo.wallpaper.R.array.search_tag_color);
        Intrinsics.checkNotNullExpressionValue(tagColors, "App.instance.resources.getIntArray(R.array.search_tag_color)");
        this.tagColorsAdapter = new SearchAdapter(tagColors, null, 2);
        // The same observer is removed again in onCleared().
        this.queryTextLiveData.observeForever(this.searchQueryLiveData);
        // Deletes a hashtag row, given the item and its position in the adapter.
        final class HashTagClickHandler extends Lambda<Unit> implements Function2<HashTags, Integer, Unit> {
            @Override
            public Unit invoke(HashTags item, Integer position) {
                HashTags tags = (HashTags) item;
                int pos = ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(tags, "item");
                String hashTag = tags.getHashTag();
                // Only a tag with non-null text is removed from the history store, but its row is
                // removed from the adapter in every case.
                if (hashTag != null) {
                    // Launch the removal in the view model scope, creating the scope if it is missing
                    SearchViewModel viewModel = SearchViewModel.this;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemoveSearchHistoryTask(viewModel, hashTag, null));
                }
                HashTagAdapter adapter = SearchViewModel.this.hashTagAdapter;
                // pos must be a valid index into items, or remove throws.
                adapter.items.remove(pos);
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }

            public HashTagClickHandler() {
                // Arity 2, matching Function2.
                super(2);
            }
        }
        this.hashTagAdapter.onItemDelete = new HashTagClickHandler();
    }

    /**
     * Each set bit in flags replaces one argument with its default: bit 1 the query (null), 2
     * reset, 4 topDown, 8 coupleOnly, 16 expiredCheck (all false). It returns false only when a
     * reset asks for the query already shown. In every other case it starts a search and returns
     * true.
     */
    public static boolean performSearch(SearchViewModel model, String searchQuery, boolean reset, boolean topDown, boolean coupleOnly, boolean expiredCheck, int flags) {
        if ((flags & 1) != 0) {
            searchQuery = null;
        }

        if ((flags & 2) != 0) {
            reset = false;
        }

        if ((flags & 4) != 0) {
            topDown = false;
        }

        if ((flags & 8) != 0) {
            coupleOnly = false;
        }

        if ((flags & 16) != 0) {
            expiredCheck = false;
        }

        searchQuery = searchQuery != null ? searchQuery : model.query;
        if (reset) {
            // A reset to the same query only refreshes the list: with query "cats",
            // performSearch(model, "cats", true, ...) calls refreshList and returns false.
            if (Intrinsics.areEqual(model.query, searchQuery)) {
                model.searchAdapter.refreshList();
                return false;
            }

            model.isTopDown = topDown;
            model.isCoupleOnly = coupleOnly;
            model.topDevices = expiredCheck;
            // A new query restarts paging and clears the loaded flag and the adapter.
            model.pageNumber = 1;
            model.query = searchQuery;
            model.isLoaded = false;
            model.searchAdapter.clear();
            model.searchAdapter.setLoadEnabled(true);
        }

        // Any earlier search is cancelled so its results cannot land after this one's.
        Disposable disposable = model.photoSearchDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = model.videoSearchDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        Single photoSearchStream;
        String photoStreamDescription;
        // Once the adapter reports no more photos, the photo side is an empty list and no request
        // is made.
        if (!model.searchAdapter.canLoadMorePhoto) {
            photoSearchStream = Single.just(CollectionsKt.emptyList());
            photoStreamDescription = "just(listOf())";
        } else {
            // After a 100 ms delay the fetch runs on io, and ResponseDataMapper maps the response
            // on the main thread.
            photoSearchStream = Single.timer(100L, TimeUnit.MILLISECONDS)
                .flatMap(new LocalSearchFetcher(model, searchQuery))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseDataMapper(model));
            photoStreamDescription = "timer(100, TimeUnit.MILLISECONDS)\n            .flatMap {\n                val url = if (this.isTopDown) WallpaperURLBuilder.shared.getTopDownUrl(storage.gender)\n                else WallpaperURLBuilder.shared.getSearchUrl(text, storage.gender, pageNumbers)\n                apiClient.getListWallpapersFromCategory(url, expired = if (this.isTopDown) 3600 * 1000 else expiredTime)\n            }\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .map {\n                wallpaperAdapter.canLoadMorePhoto = it.hasNext\n                it.data\n            }";
        }
        // The description string is only the message used if the stream is null.
        Intrinsics.checkNotNullExpressionValue(photoSearchStream, photoStreamDescription);

        Single videoSearchStream;
        // Videos are searched only when live wallpapers are supported and the adapter reports more
        // videos.
        if (WallpaperSetter.isLiveSupported() && model.searchAdapter.canLoadMoreVideo) {
            videoSearchStream = Single.timer(100L, TimeUnit.MILLISECONDS)
                .flatMap(new SearchQuerySource(model, searchQuery))
                .map(new SearchResponseMapper(model));
            Intrinsics.checkNotNullExpressionValue(videoSearchStream, "timer(100, TimeUnit.MILLISECONDS)\n            .flatMap {\n                if (!isCoupleWallpaper) {\n                    val url = WallpaperURLBuilder.shared.getVideoSearchUrl(\n                        query,\n                        storage.gender,\n                        pageNumbers\n                    )\n                    apiClient.getListWallpapersFromCategory(url)\n                } else Single.just(ResponseModel())\n            }.map {\n                wallpaperAdapter.canLoadMoreVideo = it.hasNext\n                it.data\n            }");
        } else {
            Single emptyStream = Single.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNullExpressionValue(emptyStream, "just(listOf())");
            videoSearchStream = emptyStream;
        }

        // zip waits for both streams, and an error in either fails the whole search. doFinally
        // runs on success, error or dispose. SearchResultHandler receives the query and the reset
        // flag.
        model.videoSearchDisposable = Single.zip(
            photoSearchStream,
            videoSearchStream,
            new SearchWallpapersVideosCombiner(model))
            .doOnSubscribe(new SearchLoadingObserver(model))
            .doFinally(new SearchCompletionRunner(model))
            .doOnSuccess(new TopDevicesMarker(model))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SearchResultHandler(model, searchQuery, reset),
            new SearchErrorHandler2(model)
        );

        // After a reset, the adapter is told its data changed once it has been cleared above,
        // while the search is still running.
        if (reset) {
            model.searchAdapter.notifyDataChanged();
        }

        return true;
    }

    @Override
    public void onCleared() {
        disposables.dispose();
        // A forever observer is not tied to any lifecycle, so it must be removed here or it keeps
        // this view model reachable.
        queryTextLiveData.removeObserver(searchQueryLiveData);

        if (photoSearchDisposable != null) {
            photoSearchDisposable.dispose();
        }

        if (videoSearchDisposable != null) {
            videoSearchDisposable.dispose();
        }

        searchAdapter.onDestroy();
    }

    /**
     * Does nothing for null text. Otherwise it builds a history entry stamped with the current
     * time and the given name and id, and upserts it through SearchHistoryUpsertMapper on io.
     */
    public final void saveSearchHistory(String text, String name, long id) {
        if (text == null) {
            return;
        }

        CompositeDisposable disposables = this.disposables;
        SearchHistoryDao dao = database.getFavoriteDao();
        // Throws NullPointerException if the database returns no DAO.
        Objects.requireNonNull(dao);
        Intrinsics.checkNotNullParameter(text, "text");

        SearchHistoryModel model = new SearchHistoryModel();
        model.setName(name);
        model.setQuery(text);
        model.setTime(System.currentTimeMillis());
        model.setId(id);

        Completable upsertOp = Single.just(model)
        .flatMapCompletable(new SearchHistoryUpsertMapper(model, dao));

        Intrinsics.checkNotNullExpressionValue(upsertOp,
            "just(model).flatMapCompletable {\n            val s = model.name ?: \"\"\n            selectByName(s)?.let {res ->\n                updateTime(res.query, it.time, it.id)\n            } ?: add(it)\n        }"
        );

        // Success and errors are both ignored.
        Disposable subscription = upsertOp
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(EmptyRunnable.INSTANCE, IgnoreErrorHandler.INSTANCE);

        disposables.add(subscription);
    }

    /**
     * Loads the landing page: the trending tag tiles (the top-downloads tag first) and the colour
     * grid's tags, both from the hashtag list.
     */
    public final void loadHashTags() {
        String gender = storage.getGender();
        // The two requests differ only in the last boolean of the URL builder. zip pairs their
        // answers, and a failure in either goes to SearchErrorHandler.
        disposables.add(Single.zip(
            apiClient.fetchHashTags(AppPreferences.INSTANCE.buildHashTagSearchUrl("", gender, 1, true)),
            apiClient.fetchHashTags(AppPreferences.INSTANCE.buildHashTagSearchUrl("", gender, 1, false)),
            SearchResponsePairZipper.INSTANCE)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new SearchTopDownloadsConsumer(this), new SearchErrorHandler(this)));
    }

    /**
     * Runs HashTagLoader on io and passes its result to SearchResultsObserver on the main thread,
     * ignoring errors.
     */
    public final void loadSearchHistory() {
        CompositeDisposable disposables = this.disposables;
        HashTagLoader loader = HashTagLoader.INSTANCE;

        disposables.add(Single.fromCallable(loader)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            new SearchResultsObserver(this),
            IgnoreErrorConsumer.INSTANCE
          )
        );
    }

    @Override
    public void onReset() {
        // Resets the search results adapter.
        searchAdapter.reset();
    }
}
