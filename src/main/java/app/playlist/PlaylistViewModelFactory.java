package app.playlist;

import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.ui.playlist.PlaylistViewModel;

import app.cache.preferences.AppStorage;

import j.p.a.b_2;
import j.s.a0;
import j.s.d0;

/**
 * Creates PlaylistViewModel instances. Both providers are asked on every call, and the handle
 * argument is not used.
 */
public final class PlaylistViewModelFactory implements b_2 {
    public final n.a.a<AppDatabase> databaseProvider;
    public final n.a.a<AppStorage> cacheProvider;

    public PlaylistViewModelFactory(n.a.a<AppDatabase> databaseProvider, n.a.a<AppStorage> cacheProvider) {
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public d0 a(a0 handle) {
        return new PlaylistViewModel(databaseProvider.get(), cacheProvider.get());
    }
}
