/*
 * Assisted factory that builds the search view model from three injected providers: the remote
 * API, app storage and the database. The SavedStateHandle passed to create is not used.
 */
package app.search;

import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.ui.search.SearchViewModel;
import app.cache.preferences.AppStorage;
import app.network.RemoteApi;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

public final class SearchViewModelFactory implements ViewModelAssistedFactory<SearchViewModel> {
    public final Provider<RemoteApi> wallpaperRepository;
    public final Provider<AppStorage> historyRepository;
    public final Provider<AppDatabase> database;

    public SearchViewModelFactory(Provider<RemoteApi> wallpaperRepository, Provider<AppStorage> historyRepository, Provider<AppDatabase> database) {
        this.wallpaperRepository = wallpaperRepository;
        this.historyRepository = historyRepository;
        this.database = database;
    }

    @Override
    public SearchViewModel create(SavedStateHandle handle) {
        // The providers are read on each create, so every new view model receives whatever
        // instances the providers return at that moment.
        return new SearchViewModel(wallpaperRepository.get(), historyRepository.get(), database.get());
    }
}
