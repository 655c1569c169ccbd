/*
 * Holds the playlist screen's state. That state is a WallpaperAdapter for the PLAYLIST source in
 * playlist mode, with loading turned off, plus an isLoading flag and LiveData of the WorkManager
 * infos for the unique work named "WallpaperChangerTask". Everything is set up in the constructor.
 * onCleared disposes the inherited disposables and then the adapter.
 */
package com.hd.hdvideo.wallpaper.ui.playlist;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import app.cache.preferences.AppStorage;
import app.viewmodel.WallpaperViewModel;
import app.wallpaper.list.ListSource;
import app.main.transform.WallpaperAdapter;


import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;

import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.Locale;
import java.util.Objects;

import java.util.List;

public final class PlaylistViewModel extends WallpaperViewModel {
    public final AppStorage storage;
    public final WallpaperAdapter playlistLoader;
    public final MutableLiveData<Boolean> isLoading;
    /**
     * Work infos of the unique wallpaper changer task.
     */
    public final LiveData<List<WorkInfo>> workInfos;

    @Override
    public void onCleared() {
        disposables.dispose();
        playlistLoader.onDestroy();
    }

    public PlaylistViewModel(AppDatabase appDatabase, AppStorage localStorage) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");
        this.storage = localStorage;
        // Work infos of the unique wallpaper changer task, observed through Room
        LiveData<List<WorkInfo>> resultLiveData = WorkManager.getInstance(App.getInstance())
                .getWorkInfosForUniqueWorkLiveData("WallpaperChangerTask");
        {
            // Fails at once if WorkManager returned null LiveData.
            Intrinsics.checkNotNullExpressionValue(resultLiveData, "getInstance(App.instance)\n            .getWorkInfosForUniqueWorkLiveData(PeriodicWallpaperChangeWorker.TASK_NAME)");
            this.workInfos = resultLiveData;
            // The adapter is built with a null listener.
            this.playlistLoader = new WallpaperAdapter(ListSource.PLAYLIST, null);
            this.isLoading = new MutableLiveData<>();
            // Playlist mode is set and loading turned off, so the adapter does not page more items
            // on its own.
            this.playlistLoader.playlistMode = true;
            this.playlistLoader.setLoadEnabled(false);
        }
    }
}
