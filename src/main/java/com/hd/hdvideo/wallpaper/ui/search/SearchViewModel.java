package com.hd.hdvideo.wallpaper.ui.search;

import app.wallpaper.setter.WallpaperSetter;
import app.network.RemoteApi;
import app.cache.database.dao.SearchHistoryDao;
import app.cache.database.dao.SearchHistoryUpsertMapper;
import app.cache.preferences.AppStorage;
import app.viewmodel.WallpaperViewModel;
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
import app.search.SearchErrorHandler2;
import app.search.SearchListAdapter;
import app.search.SearchLoadingObserver;
import app.search.SearchQueryObserver;
import app.search.SearchQuerySource;
import app.search.SearchResponseMapper;
import app.search.SearchResultHandler;
import app.search.SearchResultsObserver;
import app.search.SearchWallpapersVideosCombiner;
import app.search.TopDevicesMarker;

import c.q_2;
import c.t.f;
import c.w.b.p_2;
import c.w.c.j_2;
import c.w.c.k_2;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.data.model.HashTags;
import com.hd.hdvideo.wallpaper.data.model.SearchHistoryModel;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;

import h.a.a.n_2;
import h.a.d0;
import h.a.g0;
import h.a.o0;
import h.a.x1;

import j.s.d;
import j.s.u;
import j.s.v;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import m.a.o_2;
import m.a.u.b_2;
import m.a.u.c_2;

/**
 * Search screen view model: paged photo and video search, hashtag chips and search history.
 */
public final class SearchViewModel extends WallpaperViewModel {
    public final RemoteApi apiClient;
    public final AppStorage storage;
    public final AppDatabase database;
    /**
     * Starts at 1 and returns to 1 whenever a new query resets the search.
     */
    public int pageNumber;
    public String query;
    public final v<String> searchQueryLiveData;
    public final u<String> queryTextLiveData;
    public final SearchListAdapter searchAdapter;
    public final HashTagAdapter hashTagAdapter;
    public boolean isTopDown;
    public boolean isCoupleOnly;
    public boolean isExpiredCheck;
    public HashTags selectedHashTag;
    public c_2 photoSearchDisposable;
    public c_2 videoSearchDisposable;
    public boolean hasReachedEnd;
    public SearchAdapter tagColorsAdapter;

    public SearchViewModel(RemoteApi apiClient, AppStorage storage, AppDatabase database) {
        j_2.e(apiClient, "apiClient");
        j_2.e(storage, "storage");
        j_2.e(database, "database");
        this.apiClient = apiClient;
        this.storage = storage;
        this.database = database;
        this.pageNumber = 1;
        this.query = "";
        this.searchQueryLiveData = new SearchQueryObserver(this);
        this.queryTextLiveData = new u<>();
        ListSource source = ListSource.SEARCH;
        WallpaperAdapter.Listener listener = new WallpaperAdapter.Listener() {
            @Override
            public void onWallpaperClick(WallpaperModel model) {
                j_2.e(model, "model");
            }

            @Override
            public void onRetry() {
                // Flags 31 set bits 1 through 16, so every argument takes its default. The current
                // query is repeated without a reset.
                performSearch(SearchViewModel.this, null, false, false, false, false, 31);
            }
        };
        this.searchAdapter = new SearchListAdapter(source, listener);
        this.hashTagAdapter = new HashTagAdapter();
        int[] tagColors = App.getInstance().getResources().getIntArray(com.hd.hdvideo.wallpaper.R.array.search_tag_color);
        j_2.d(tagColors, "App.instance.resources.getIntArray(R.array.search_tag_color)");
        this.tagColorsAdapter = new SearchAdapter(tagColors, null, 2);
        // The same observer is removed again in b().
        this.queryTextLiveData.g(this.searchQueryLiveData);
        // Clicking a chip deletes its history entry in the background when it has tag text. The
        // chip is removed from the list either way.
        final class HashTagClickHandler extends k_2 implements p_2 {
            @Override
            public Object g(Object item, Object position) {
                HashTags tags = (HashTags) item;
                int pos = ((Number) position).intValue();
                j_2.e(tags, "item");
                String hashTag = tags.getHashTag();
                if (hashTag != null) {
                    // Launch the removal in the view model scope, creating the scope if it is missing
                    SearchViewModel viewModel = SearchViewModel.this;
                    j_2.e(viewModel, "$this$viewModelScope");
                    // The scope is stored under this key. If a tag was already set first, that one
                    // is kept, so a single scope is shared per view model.
                    g0 scope = (g0) viewModel.a("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
                    if (scope == null) {
                        x1 job = new x1(null);
                        d0 dispatcher = o0.a;
                        f context = f.a.a_2.d(job, n_2.b.v0());
                        Object tag = viewModel.c("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new d(context));
                        j_2.d(tag, "setTagIfAbsent(\n        \u2026Main.immediate)\n        )");
                        scope = (g0) tag;
                    }
                    o0 dispatchers = o0.c;
                    c.a.a.a.y0.m.j1.c_2.L(scope, o0.b, 0, new RemoveSearchHistoryTask(viewModel, hashTag, null), 2, null);
                }
                HashTagAdapter adapter = SearchViewModel.this.hashTagAdapter;
                // pos must be a valid index into adapter.items.
                adapter.items.remove(pos);
                adapter.a_4.b();
                return q_2.a;
            }

            public HashTagClickHandler() {
                super(2);
            }
        }
        this.hashTagAdapter.onItemClick = new HashTagClickHandler();
    }

    /**
     * Each bit in flags replaces one argument with its default: 1 query, 2 reset, 4 topDown, 8
     * coupleOnly, 16 expiredCheck. The method returns false only when a reset search repeats the
     * current query.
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

        // A null query repeats the current one. Retry relies on this.
        searchQuery = searchQuery != null ? searchQuery : model.query;
        if (reset) {
            // The same query with reset only refreshes the list. New topDown, coupleOnly and
            // expiredCheck values are not applied in that case.
            if (j_2.a(model.query, searchQuery)) {
                model.searchAdapter.refreshList();
                return false;
            }

            model.isTopDown = topDown;
            model.isCoupleOnly = coupleOnly;
            model.isExpiredCheck = expiredCheck;
            // A new query restarts paging and clears the end-of-results flag and the adapter.
            model.pageNumber = 1;
            model.query = searchQuery;
            model.hasReachedEnd = false;
            model.searchAdapter.clear();
            model.searchAdapter.setLoadDisabled(true);
        }

        // Earlier searches are cancelled first, so results from an older query cannot arrive after
        // a newer one starts.
        c_2 disposable = model.photoSearchDisposable;
        if (disposable != null) {
            disposable.f();
        }

        disposable = model.videoSearchDisposable;
        if (disposable != null) {
            disposable.f();
        }

        o_2 photoSearchStream;
        String photoStreamDescription;
        if (!model.searchAdapter.showVideos) {
            // The unused stream emits an empty list, so the combiner always receives two inputs.
            photoSearchStream = new m.a.x.e.e.j_2<>(c.s.k_2.p);
            photoStreamDescription = "just(listOf())";
        } else {
            // Each fetch waits 100 ms before running.
            photoSearchStream = o_2.q(100L, TimeUnit.MILLISECONDS)
                .f(new LocalSearchFetcher(model, searchQuery))
                .p(m.a.z.a.c)
                .j(m.a.t.a.a.a())
                .i(new ResponseDataMapper(model));
            photoStreamDescription = "timer(100, TimeUnit.MILLISECONDS)\n            .flatMap {\n                val url = if (this.isTopDown) WallpaperURLBuilder.shared.getTopDownUrl(storage.gender)\n                else WallpaperURLBuilder.shared.getSearchUrl(text, storage.gender, pageNumbers)\n                apiClient.getListWallpapersFromCategory(url, expired = if (this.isTopDown) 3600 * 1000 else expiredTime)\n            }\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .map {\n                wallpaperAdapter.canLoadMorePhoto = it.hasNext\n                it.data\n            }";
        }
        j_2.d(photoSearchStream, photoStreamDescription);

        o_2 videoSearchStream;
        if (WallpaperSetter.INSTANCE.isLiveSupported() && model.searchAdapter.showPhotos) {
            videoSearchStream = o_2.q(100L, TimeUnit.MILLISECONDS)
                .f(new SearchQuerySource(model, searchQuery))
                .i(new SearchResponseMapper(model));
            j_2.d(videoSearchStream, "timer(100, TimeUnit.MILLISECONDS)\n            .flatMap {\n                if (!isCoupleWallpaper) {\n                    val url = WallpaperURLBuilder.shared.getVideoSearchUrl(\n                        query,\n                        storage.gender,\n                        pageNumbers\n                    )\n                    apiClient.getListWallpapersFromCategory(url)\n                } else Single.just(ResponseModel())\n            }.map {\n                wallpaperAdapter.canLoadMoreVideo = it.hasNext\n                it.data\n            }");
        } else {
            m.a.x.e.e.j_2 emptyStream = new m.a.x.e.e.j_2<>(c.s.k_2.p);
            j_2.d(emptyStream, "just(listOf())");
            videoSearchStream = emptyStream;
        }

        // Only videoSearchDisposable holds the combined subscription, and cancelling it stops both
        // streams.
        model.videoSearchDisposable = o_2.r(
            photoSearchStream,
            videoSearchStream,
            new SearchWallpapersVideosCombiner(model))
            .e(new SearchLoadingObserver(model))
            .d(new SearchCompletionRunner(model))
            .c(new TopDevicesMarker(model))
            .j(m.a.t.a.a.a())
            .p(m.a.z.a.c)
            .n(new SearchResultHandler(model, searchQuery, reset),
            new SearchErrorHandler2(model)
        );

        // With reset, the adapter is notified once the cleared list and the new subscription are
        // in place.
        if (reset) {
            model.searchAdapter.notifyDataChanged();
        }

        return true;
    }

    /**
     * Removes the query observer added in the constructor and cancels any running search before
     * destroying the adapter.
     */
    @Override
    public void b() {
        disposables.f();
        queryTextLiveData.k(searchQueryLiveData);

        if (photoSearchDisposable != null) {
            photoSearchDisposable.f();
        }

        if (videoSearchDisposable != null) {
            videoSearchDisposable.f();
        }

        searchAdapter.onDestroy();
    }

    /**
     * Null text saves nothing. The entry is stamped with the current time, and failures go to
     * IgnoreErrorHandler without being surfaced.
     */
    public final void saveSearchHistory(String text, String name, long id) {
        if (text == null) {
            return;
        }

        b_2 disposables = this.disposables;
        SearchHistoryDao dao = database.getFavoriteDao();
        Objects.requireNonNull(dao);
        j_2.e(text, "text");

        SearchHistoryModel model = new SearchHistoryModel(null, 0L, 3, null);
        model.setName(name);
        model.setQuery(text);
        model.setTime(System.currentTimeMillis());
        model.setId(id);

        m.a.a upsertOp = new m.a.x.e.e.j_2<>(model)
        .g(new SearchHistoryUpsertMapper(model, dao));

        j_2.d(upsertOp,
            "just(model).flatMapCompletable {\n            val s = model.name ?: \"\"\n            selectByName(s)?.let {res ->\n                updateTime(res.query, it.time, it.id)\n            } ?: add(it)\n        }"
        );

        c_2 subscription = upsertOp
          .g(m.a.z.a.c)
          .d(m.a.t.a.a.a())
          .e(EmptyRunnable.INSTANCE, IgnoreErrorHandler.INSTANCE);

        disposables.b(subscription);
    }

    /**
     * Loaded history goes to SearchResultsObserver. Errors go to IgnoreErrorConsumer and are
     * dropped.
     */
    public final void loadSearchHistory() {
        b_2 disposables = this.disposables;
        HashTagLoader loader = HashTagLoader.INSTANCE;

        disposables.b(new m.a.x.e.e.i_2<>(loader)
          .p(m.a.z.a.c)
          .j(m.a.t.a.a.a())
          .n(
            new SearchResultsObserver(this),
            IgnoreErrorConsumer.INSTANCE
          )
        );
    }

    /**
     * Only the adapter is reset. query, pageNumber and the filter flags keep their values.
     */
    @Override
    public void onReset() {
        searchAdapter.reset();
    }
}
