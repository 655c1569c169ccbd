package com.hd.hdvideo.wallpaper.ui.playlist;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import app.cache.preferences.AppStorage;
import app.viewmodel.WallpaperViewModel;
import app.wallpaper.list.ListSource;
import app.main.transform.WallpaperAdapter;


import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;

import j.d0.q_2;
import j.d0.v.l_2;
import j.d0.v.s.p_2;
import j.d0.v.s.r_2;
import j.d0.v.s.s_2;
import j.d0.v.t.g;
import j.s.u;
import j.w.m_2;
import j.w.n_2;
import j.w.t;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Playlist screen view model. It observes the work named WallpaperChangerTask and drives a
 * playlist-mode adapter.
 */
public final class PlaylistViewModel extends WallpaperViewModel {
    public final AppStorage storage;
    public final WallpaperAdapter playlistLoader;
    public final u<Boolean> isLoading;

    @Override
    public void b() {
        disposables.f();
        playlistLoader.onDestroy();
    }

    public PlaylistViewModel(AppDatabase appDatabase, AppStorage localStorage) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");
        this.storage = localStorage;
        // Work infos of the unique wallpaper changer task, observed through Room
        l_2 workManager = l_2.d(App.getInstance());
        s_2 workSpecDao = (s_2) workManager.g.u();
        // The single bound argument is the unique work name.
        j.w.s_2 query = j.w.s_2.g("SELECT id, state, output, run_attempt_count FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)", 1);
        query.r(1, "WallpaperChangerTask");
        // Changes to any of these tables make the query run again.
        String[] queryTableNames = new String[]{"WorkTag", "WorkProgress", "workspec", "workname"};
        n_2 invalidationTracker = workSpecDao.a_4.e;
        r_2 queryCallable = new r_2(workSpecDao, query);
        m_2 liveDataContainer = invalidationTracker.k;
        String[] resolvedTableNames = invalidationTracker.d(queryTableNames);
        int tableCount = resolvedTableNames.length;

        // Every resolved table must be known to the tracker. An unknown name throws
        // IllegalArgumentException while the view model is being constructed.
        for (int index = 0; index < tableCount; ++index) {
            String tableName = resolvedTableNames[index];
            if (!invalidationTracker.b_5.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + tableName);
            }
        }

        Objects.requireNonNull(liveDataContainer);
        LiveData queryLiveData = new t<>(liveDataContainer.b, liveDataContainer, true, queryCallable, resolvedTableNames);
        j.c.a.c.a<List<p_2.c_2>, List<q_2>> workInfoMapper = p_2.b_5;
        j.d0.v.t.v.a taskExecutor = workManager.h;
        Object lock = new Object();
        j.s.s_2 resultLiveData = new j.s.s_2<>();
        g observer = new g(taskExecutor, lock, workInfoMapper, resultLiveData);
        j.s.s_2.a source = new j.s.s_2.a<>(queryLiveData, observer);
        // A source may be registered with only one observer. Adding it again with a different
        // observer throws.
        j.s.s_2.a existing = (j.s.s_2.a) resultLiveData.l.j(queryLiveData, source);
        if (existing != null && existing.b != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        } else {
            if (existing == null && resultLiveData.e()) {
                queryLiveData.g(source);
            }

            Intrinsics.checkNotNullExpressionValue(resultLiveData, "getInstance(App.instance)\n            .getWorkInfosForUniqueWorkLiveData(PeriodicWallpaperChangeWorker.TASK_NAME)");
            // The adapter is created in playlist mode with loading enabled.
            this.playlistLoader = new WallpaperAdapter(ListSource.PLAYLIST, null);
            this.isLoading = new u<>();
            this.playlistLoader.playlistMode = true;
            this.playlistLoader.setLoadDisabled(false);
        }
    }
}
