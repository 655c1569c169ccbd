package com.hd.hdvideo.wallpaper.ui.splash;

import app.cache.preferences.AppStorage;
import app.network.RemoteApi;
import app.viewmodel.WallpaperViewModel;

import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;

/**
 * View model of the splash screen, built by SplashViewModelFactory with the shared api, storage
 * and database.
 */
public final class SplashViewModel extends WallpaperViewModel {
    public final RemoteApi apiClient;
    public final AppStorage localStorage;
    public final AppDatabase database;

    public SplashViewModel(RemoteApi apiClient, AppStorage localStorage, AppDatabase database) {
        this.apiClient = apiClient;
        this.localStorage = localStorage;
        this.database = database;
    }
}
