/*
 * Holds the network client and app storage for the suggested-apps screen, and both must be
 * non-null. The constructor also builds an AppSuggestionAdapter from the shared layout provider
 * and binder instances.
 */
package com.hd.hdvideo.wallpaper.ui.appsuggestion;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;
import app.viewmodel.WallpaperViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AppSuggestionViewModel extends WallpaperViewModel {
    public final RemoteApi apiClient;
    public final AppStorage localStorage;

    public AppSuggestionViewModel(RemoteApi apiClient, AppStorage localStorage) {
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");
        this.apiClient = apiClient;
        this.localStorage = localStorage;
        new AppSuggestionAdapter(LayoutResProvider.instance, MoreAppBinder.instance);
    }
}
