package com.hd.hdvideo.wallpaper.ui.collection;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;
import app.collection.CategoryAdapter;
import app.viewmodel.WallpaperViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionViewModel extends WallpaperViewModel {
    public final RemoteApi apiClient;
    public final AppStorage localStorage;
    public final CategoryAdapter loader;

    public CollectionViewModel(RemoteApi api, AppStorage storage) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.apiClient = api;
        this.localStorage = storage;
        // The adapter is created once and kept for the life of this view model.
        CategoryAdapter categoryAdapter = new CategoryAdapter();
        this.loader = categoryAdapter;
        // Loading starts enabled, so the adapter may request data as soon as it is used.
        categoryAdapter.setLoadDisabled(false);
    }
}
