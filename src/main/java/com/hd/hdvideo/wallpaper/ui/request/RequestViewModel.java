/*
 * Holds a remote API client and local storage handed in by the constructor, which rejects null for
 * either; it adds no behaviour of its own.
 */
package com.hd.hdvideo.wallpaper.ui.request;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;
import app.viewmodel.WallpaperViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RequestViewModel extends WallpaperViewModel {
    public final RemoteApi apiClient;
    public final AppStorage localStorage;

    public RequestViewModel(RemoteApi apiClient, AppStorage storage) {
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.apiClient = apiClient;
        this.localStorage = storage;
    }
}
