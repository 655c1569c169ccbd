/*
 * Hilt assisted factory that builds a PlaylistViewModel from a database provider and a storage
 * provider. The SavedStateHandle passed to create is not used.
 */
package app.playlist;

import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.ui.playlist.PlaylistViewModel;

import app.cache.preferences.AppStorage;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import javax.inject.Provider;

public final class PlaylistViewModelFactory implements ViewModelAssistedFactory<PlaylistViewModel> {
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<AppStorage> cacheProvider;

    public PlaylistViewModelFactory(Provider<AppDatabase> databaseProvider, Provider<AppStorage> cacheProvider) {
        this.databaseProvider = databaseProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public PlaylistViewModel create(SavedStateHandle handle) {
        // Both providers are asked for an instance only when create runs, not when the factory is
        // constructed, so each new view model gets whatever the providers return at that moment.
        return new PlaylistViewModel(databaseProvider.get(), cacheProvider.get());
    }
}
