/*
 * Hilt assisted factory that builds MainViewModel from three injected providers: a remote API, app
 * storage and the database. Each create call pulls one value from every provider and passes them
 * in API, storage, database order. The SavedStateHandle is not used.
 */
package app.ui.main;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;

import javax.inject.Provider;

public final class MainViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<RemoteApi> configProvider;
    public final Provider<AppStorage> storageProvider;

    /**
     * The parameter order differs from the field declaration order, and the assignments keep each
     * provider matched to its own field.
     */
    public MainViewModelFactory(Provider<RemoteApi> configProvider, Provider<AppStorage> storageProvider, Provider<AppDatabase> databaseProvider) {
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new MainViewModel(this.configProvider.get(), this.storageProvider.get(), this.databaseProvider.get());
    }
}
