/*
 * Builds SplashViewModel from three injected providers. Each create call asks the API, storage and
 * database providers again, so the instances it passes depend on how each provider is scoped.
 */
package app.splash;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.cache.preferences.AppStorage;
import app.network.RemoteApi;

import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.ui.splash.SplashViewModel;

import javax.inject.Provider;

/**
 * Assisted factory for SplashViewModel; each create call asks every provider again.
 */
public final class SplashViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<RemoteApi> apiProvider;
    public final Provider<AppStorage> storageProvider;
    public final Provider<AppDatabase> databaseProvider;

    public SplashViewModelFactory(Provider<RemoteApi> apiProvider, Provider<AppStorage> storageProvider, Provider<AppDatabase> databaseProvider) {
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not passed to the view model, which takes only the three
        // provided values.
        return new SplashViewModel(apiProvider.get(), storageProvider.get(), databaseProvider.get());
    }
}
