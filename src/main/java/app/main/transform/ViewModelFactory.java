/*
 * Assisted factory that builds a MainFragmentViewModel from three injected providers, for the
 * remote API, app storage and the database.
 */
package app.main.transform;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.cache.preferences.AppStorage;
import app.network.RemoteApi;

import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import javax.inject.Provider;

public final class ViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<RemoteApi> wallpaperRepositoryProvider;
    public final Provider<AppStorage> localStorageProvider;
    public final Provider<AppDatabase> databaseProvider;

    public ViewModelFactory(Provider<RemoteApi> provider, Provider<AppStorage> provider2, Provider<AppDatabase> provider3) {
        this.wallpaperRepositoryProvider = provider;
        this.localStorageProvider = provider2;
        this.databaseProvider = provider3;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Each call asks every provider for a value and constructs a new view model; the
        // SavedStateHandle argument is not passed on.
        return new MainFragmentViewModel(this.wallpaperRepositoryProvider.get(), this.localStorageProvider.get(), this.databaseProvider.get());
    }
}
