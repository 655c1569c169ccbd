/*
 * Drives the wallpaper list screen. It pages wallpapers for a category, a hashtag or the
 * configured hashtag couple, and it loads a trending mix of wallpapers and videos, each as an
 * RxJava chain that works on the io scheduler and delivers on the main thread. The category,
 * hashtag and couple loads clear the shared disposables first, so starting one cancels whichever
 * of them was still running. The paging fields (pageNumber, the hasMore flags, categoryId,
 * hashTagMode and pendingCategory) are shared between these loads and the paging adapter's reload
 * callback, which reads them to decide what to load again.
 */
package com.hd.hdvideo.wallpaper.ui.list;

import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;
import app.ui.bindingadapter.AppExtensionsKt;
import app.network.RemoteApi;
import app.cache.preferences.AppStorage;
import app.viewmodel.WallpaperViewModel;
import app.wallpaper.list.CacheLookupFunction;
import app.wallpaper.list.ConditionalRefreshConsumer;
import app.wallpaper.list.DismissAction;
import app.wallpaper.list.ErrorIgnorerFour;
import app.wallpaper.list.ErrorIgnorerTwo;
import app.wallpaper.list.ErrorResetConsumer;
import app.wallpaper.list.GenderTagCallable;
import app.wallpaper.list.ImageUrlMapper;
import app.wallpaper.list.ListErrorConsumer;
import app.wallpaper.list.ListLoadFunction;
import app.wallpaper.list.ListRefreshConsumer;
import app.wallpaper.list.ListRefreshConsumer2;
import app.wallpaper.list.ListResultConsumer2;
import app.wallpaper.list.ListSource;
import app.wallpaper.list.LoadIfNotLoaded;
import app.wallpaper.list.LoadingRunnable;
import app.wallpaper.list.PageErrorConsumer;
import app.wallpaper.list.PageResponseConsumer;
import app.wallpaper.list.RefreshAction;
import app.wallpaper.list.RefreshRunnable;
import app.wallpaper.list.ReloadConsumer2;
import app.wallpaper.list.ReloadIfEmpty;
import app.wallpaper.list.ReloadRunnable;
import app.wallpaper.list.ResponseDataMapper;
import app.wallpaper.list.ResponsePageConsumer;
import app.wallpaper.list.ResponseToListFunction;
import app.wallpaper.list.SearchUrlCallable;
import app.wallpaper.list.SuggestionMapper;
import app.wallpaper.list.UrlLoadMapper;
import app.wallpaper.list.WallVideoMerger;
import app.wallpaper.list.WallpaperLoadConsumer;
import app.wallpaper.list.WallpaperPageMapper;
import app.main.transform.WallpaperAdapter;
import app.search.SearchListAdapter;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.hd.hdvideo.wallpaper.data.model.CategoryModel;
import com.hd.hdvideo.wallpaper.data.model.HashTags;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ListWallpaperViewModel extends WallpaperViewModel {
    public final RemoteApi apiClient;
    /** The names the list screen and its helpers read these under. */
    public final RemoteApi repository;
    public final long cacheDurationMs = oneDayMillis;
    public final MutableLiveData<Boolean> loadMoreAction;
    /**
     * Set by loadHashTag. While it is true, the reload callback repeats the hashtag load instead
     * of loadWallpapers.
     */
    public boolean hashTagMode;
    /**
     * Assigned by loadHashTag. The reload callback and mergeWallpapers throw an
     * uninitialized-property exception if they read it before that.
     */
    public HashTags hashTags;
    /**
     * Set by loadCategory. While it is true, the reload callback calls loadCategory(false) before
     * its other checks.
     */
    public boolean pendingCategory;
    public final AppStorage localStorage;
    public final AppDatabase database;
    public final MutableLiveData<Boolean> emptyState;
    public SearchListAdapter paging;
    /**
     * Empty until set. The reload callback calls loadWallpapers only when it is non-empty, and the
     * video category id selects the video chain in loadWallpapers.
     */
    public String categoryId;
    /**
     * One-based page number that goes into the built URLs. Each load resets it to 1 when asked to
     * refresh.
     */
    public int pageNumber;
    /**
     * Both trending sources are built once, in the constructor. fromCallable runs its callable on
     * each subscription, so every loadTrending call computes its input afresh.
     */
    public final Observable<List<WallpaperModel>> trendingWallpapers;
    public final Observable<? extends List<WallpaperModel>> trendingVideos;
    /** Set once a first answer (data or error) has come; the loading state is posted only before that. */
    public boolean isLoaded;
    /** Whether the category has further image / video pages; both start over on a refresh. */
    public boolean hasMoreImages = true;
    public boolean hasMoreVideos = true;
    public int page;

    public ListWallpaperViewModel(RemoteApi api, AppStorage storage, AppDatabase database) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(database, "database");
        this.apiClient = api;
        this.localStorage = storage;
        this.database = database;
        this.emptyState = new MutableLiveData<>();
        this.repository = api;
        // loadMoreAction is the same LiveData object as emptyState, so a value set by
        // updateEmptyState reaches observers of either name.
        this.loadMoreAction = this.emptyState;
        this.paging = new SearchListAdapter(ListSource.CATEGORY, new WallpaperAdapter.Listener() {
            @Override
            public void onWallpaperSelected(WallpaperModel model) {
                Intrinsics.checkNotNullParameter(this, "this");
                Intrinsics.checkNotNullParameter(model, "model");
            }

            @Override
            public void onReload() {
                // Each load clears the shared disposables, so when more than one branch below
                // runs, only the last load started stays subscribed. For example, with
                // pendingCategory and hashTagMode both set, the hashtag load cancels the category
                // load.
                if (ListWallpaperViewModel.this.pendingCategory) {
                    ListWallpaperViewModel.this.loadCategory(false);
                }
                if (ListWallpaperViewModel.this.hashTagMode) {
                    ListWallpaperViewModel listWallpaperViewModel = ListWallpaperViewModel.this;
                    HashTags hashTags = listWallpaperViewModel.hashTags;
                    if (hashTags == null) {
                        // This is Kotlin's lateinit check: hashTagMode without a stored hashTags
                        // throws here, and the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("vmHashTag");
                        throw null;
                    }
                    listWallpaperViewModel.loadHashTag(hashTags, false);
                } else if ((ListWallpaperViewModel.this.categoryId.length() > 0 ? 1 : 0) != 0) {
                    ListWallpaperViewModel.this.loadWallpapers(false);
                }
            }
        });
        this.categoryId = "";
        this.pageNumber = 1;
        Observable map = new ObservableFromCallable(new GenderTagCallable(this)).flatMap(new SuggestionMapper(this)).map(ResponseToListFunction.instance);
        Intrinsics.checkNotNullExpressionValue(map, "fromCallable {\n        WallpaperURLBuilder.shared.getTrendingWallUrl(storage.gender)\n    }.flatMap { api.getListWallpapersFromCategory( it,3600 * 1000L) }.map { it.data }");
        this.trendingWallpapers = map;
        Observable just;
        // loadTrending zips both sources, and a zip emits only once each side has emitted. With
        // the server inactive, the video side emits one empty list, so the zip still fires once.
        if (AppConfig.current.isActiveServer()) {
            Observable map2 = new ObservableFromCallable(new SearchUrlCallable(this)).flatMap(new CacheLookupFunction(this)).map(ResponseDataMapper.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(map2, "fromCallable {\n        WallpaperURLBuilder.shared.getTrendingVideoUrl(storage.gender)\n    }.flatMap { api.getListWallpapersFromCategory( it,3600 * 1000L) }.map { it.data }");
            just = map2;
        } else {
            ObservableJust emptyVideos = new ObservableJust(EmptyList.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(emptyVideos, "just(listOf<WallpaperModel>())");
            just = emptyVideos;
        }
        this.trendingVideos = just;
    }

    @Override
    public void onCleared() {
        // Uses dispose rather than clear: a disposed CompositeDisposable also disposes anything
        // added later, so a load started after this point cannot keep running.
        this.disposables.dispose();
        this.paging.onDestroy();
    }

    public final void loadWallpapers(boolean refresh) {
        // Cancels any list load still running before starting this one. Example: a refresh on page
        // 3 sets pageNumber back to 1 and both hasMore flags to true before the request goes out.
        this.disposables.clear();
        if (refresh) {
            this.pageNumber = 1;
            this.hasMoreImages = true;
            this.hasMoreVideos = true;
        }
        if (Intrinsics.areEqual(this.categoryId, CategoryModel.Companion.getVIDEO_CATEGORY_ID())) {
            // Video category: a 200 ms timer, then WallpaperPageMapper, then a further 200 ms
            // delay before delivery. doOnSubscribe sits above subscribeOn, so LoadIfNotLoaded runs
            // on an io thread.
            this.disposables.add(Observable.timer(200L, TimeUnit.MILLISECONDS).flatMap(new WallpaperPageMapper(this)).delay(200L, TimeUnit.MILLISECONDS).doOnSubscribe(new LoadIfNotLoaded(this)).doFinally(new RefreshAction(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PageResponseConsumer(this, refresh), new ErrorResetConsumer(this)));
        } else {
            // Other categories: the refresh flag itself is the emitted value, so ListLoadFunction
            // receives it.
            this.disposables.add(Observable.just(Boolean.valueOf(refresh)).flatMap(new ListLoadFunction(this)).delay(200L, TimeUnit.MILLISECONDS).doOnSubscribe(new ConditionalRefreshConsumer(this)).doFinally(new LoadingRunnable(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListResultConsumer2(refresh, this), new ListErrorConsumer(this)));
        }
    }

    /**
     * Unlike loadWallpapers, a refresh here resets only pageNumber and leaves the hasMore flags
     * alone. The hashtag text must be non-null, or checkNotNull throws.
     */
    public final void loadHashTag(HashTags hashTag, boolean refresh) {
        Intrinsics.checkNotNullParameter(hashTag, "hashTag");
        this.disposables.clear();
        this.hashTagMode = true;
        this.hashTags = hashTag;
        if (refresh) {
            this.pageNumber = 1;
        }
        AppPreferences preferences = AppPreferences.INSTANCE;
        String hashtag = hashTag.getHashtag();
        Intrinsics.checkNotNull(hashtag);
        // the flags take their default values
        String buildUrl = preferences.buildUrl(hashtag, this.localStorage.getGender(), this.pageNumber);
        // The URL is built once, before the chain starts, so it carries the pageNumber from call
        // time; changing pageNumber later does not affect this request.
        this.disposables.add(Observable.timer(100L, TimeUnit.MILLISECONDS).flatMap(new ImageUrlMapper(this, buildUrl)).doOnSubscribe(new ReloadIfEmpty(this)).doFinally(new RefreshRunnable(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponsePageConsumer(this, refresh), ErrorIgnorerTwo.instance));
    }

    public final void loadTrending() {
        // Does not clear the disposables, so it can run beside a list load. doOnSubscribe sits
        // below subscribeOn, so ReloadConsumer2 runs on the calling thread, and an error from
        // either source ends in ErrorIgnorerFour.
        this.disposables.add(Observable.zip(this.trendingWallpapers, this.trendingVideos, WallVideoMerger.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ReloadConsumer2(this)).doFinally(new DismissAction(this)).subscribe(new ListRefreshConsumer(this), ErrorIgnorerFour.instance));
    }

    public final void loadCategory(boolean refresh) {
        // Tells the reload callback to repeat this load.
        this.pendingCategory = true;
        if (refresh) {
            this.pageNumber = 1;
        }
        this.disposables.clear();
        AppPreferences preferences = AppPreferences.INSTANCE;
        // the flags take their default values
        String buildUrl = preferences.buildUrl(AppConfig.current.getHashTagCouple(), this.localStorage.getGender(), this.pageNumber);
        // The URL uses the configured hashtag couple, the gender and the current page. As in
        // loadHashTag, it is fixed before the 100 ms timer starts.
        this.disposables.add(Observable.timer(100L, TimeUnit.MILLISECONDS).flatMap(new UrlLoadMapper(this, buildUrl)).doOnSubscribe(new ListRefreshConsumer2(this)).doFinally(new ReloadRunnable(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WallpaperLoadConsumer(this, refresh), new PageErrorConsumer(this)));
    }

    @Override
    public void onReset() {
        this.paging.reset();
    }

    /**
     * Merges a page with the current hashtag's own wallpapers, keeping one item per url. Example:
     * with walls [a,b], newList [b,c] and reset true, the list is [a,b,b,c] and then [a,b,c]; with
     * reset false the result is [b,c].
     */
    public final List<WallpaperModel> mergeWallpapers(List<WallpaperModel> newList, boolean reset) {
        HashTags hashTags = this.hashTags;
        if (hashTags == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmHashTag");
            throw null;
        }
        List<WallpaperModel> hashTagWalls = hashTags.getWalls();
        // An empty walls list returns newList untouched. A null walls list falls through to the
        // merge, where reset true then fails checkNotNull.
        if (!Intrinsics.areEqual(hashTagWalls == null ? null : Boolean.valueOf(hashTagWalls.isEmpty()), Boolean.TRUE)) {
            ArrayList arrayList = new ArrayList();
            if (reset) {
                HashTags hashTags2 = this.hashTags;
                if (hashTags2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vmHashTag");
                    throw null;
                }
                List<WallpaperModel> walls = hashTags2.getWalls();
                Intrinsics.checkNotNull(walls);
                // The hashtag's walls go first, so on a duplicate url their entry is the one kept.
                arrayList.addAll(0, walls);
            }
            arrayList.addAll(newList);
            // keep only the first wallpaper for each url
            HashSet hashSet = new HashSet();
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                WallpaperModel wallpaperModel = (WallpaperModel) next;
                // HashSet.add returns false for a url already seen, so only the first item per url
                // survives, and items with a null url share a single slot.
                if (hashSet.add(wallpaperModel.getUrl())) {
                    arrayList2.add(next);
                }
            }
            // This branch always returns a new mutable list rather than the caller's list.
            return CollectionsKt.toMutableList((java.util.Collection) arrayList2);
        }
        return newList;
    }

    public final List<WallpaperModel> readCachedVideos() {
        List<WallpaperModel> list;
        try {
            // Reads the bundled videos.json asset, and a null read becomes empty text before
            // parsing.
            String readAssetText = AppExtensionsKt.readAssetText("videos.json");
            if (readAssetText == null) {
                readAssetText = "";
            }
            list = (List) new Gson().fromJson(readAssetText, new WallpaperListType().getType());
        } catch (Exception unused) {
            list = new ArrayList<>();
        }
        return list;
    }

    public final void updateEmptyState(List<WallpaperModel> list) {
        // LiveData.setValue must be called on the main thread.
        this.emptyState.setValue(Boolean.valueOf(list.isEmpty()));
    }
}
