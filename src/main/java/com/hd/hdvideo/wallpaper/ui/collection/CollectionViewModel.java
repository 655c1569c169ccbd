package com.hd.hdvideo.wallpaper.ui.collection;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;
import app.collection.CategoryAdapter;
import app.collection.CategoryInjectFunction;
import app.collection.ErrorIgnoringConsumer;
import app.collection.HideLoadingAction;
import app.collection.ListResultConsumer;
import app.collection.LoadStartConsumer;
import app.collection.WallpaperFetchFunction;
import app.viewmodel.WallpaperViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class CollectionViewModel extends WallpaperViewModel {
    public final RemoteApi apiClient;
    public final AppStorage localStorage;
    public final CategoryAdapter loader;
    /**
     * How long the live-wallpaper category response stays cached: one day.
     */
    public final long cacheDurationMs = oneDayMillis;

    public CollectionViewModel(RemoteApi api, AppStorage storage) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.apiClient = api;
        this.localStorage = storage;
        // The adapter is created once and kept for the life of this view model.
        CategoryAdapter categoryAdapter = new CategoryAdapter();
        this.loader = categoryAdapter;
        // Paging is turned off, so the categories never ask for a next page.
        categoryAdapter.setLoadEnabled(false);
    }

    /**
     * Fetches the categories (an error or an empty answer gives the fallback list), puts the live
     * wallpaper category in front when it applies, and hands the list to the loader.
     */
    public final void fetchAndLoadCollections() {
        disposables.add(Single.timer(100L, TimeUnit.MILLISECONDS)
                .flatMap(new WallpaperFetchFunction(this))
                .map(new CategoryInjectFunction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadStartConsumer(this))
                .doFinally(new HideLoadingAction(this))
                .subscribe(new ListResultConsumer(this), ErrorIgnoringConsumer.INSTANCE));
    }
}
