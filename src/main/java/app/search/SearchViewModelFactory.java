package app.search;

import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;
import app.cache.preferences.AppStorage;
import app.network.RemoteApi;

/**
 * Builds a SearchViewModel from three providers, pulling a value from each on every call. The
 * handle argument is not used.
 */
public final class SearchViewModelFactory implements j.p.a.b_2 {
    public final n.a.a<RemoteApi> wallpaperRepository;
    public final n.a.a<AppStorage> historyRepository;
    public final n.a.a<AppDatabase> database;

    public SearchViewModelFactory(n.a.a<RemoteApi> wallpaperRepository, n.a.a<AppStorage> historyRepository, n.a.a<AppDatabase> database) {
        this.wallpaperRepository = wallpaperRepository;
        this.historyRepository = historyRepository;
        this.database = database;
    }

    @Override
    public j.s.d0 a(j.s.a0 handle) {
        return new SearchViewModel(wallpaperRepository.get(), historyRepository.get(), database.get());
    }
}
