/*
 * Builds DetailViewModel on the Hilt ViewModel assisted-factory path, pulling a RemoteApi, an
 * AppDatabase and an AppStorage from their providers each time create runs.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import app.cache.preferences.AppStorage;
import app.network.RemoteApi;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class DetailViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<RemoteApi> repositoryProvider;
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<AppStorage> storeProvider;

    public DetailViewModelFactory(Provider<RemoteApi> provider, Provider<AppDatabase> provider2, Provider<AppStorage> provider3) {
        this.repositoryProvider = provider;
        this.databaseProvider = provider2;
        this.storeProvider = provider3;
    }

    @Override
    public ViewModel create(SavedStateHandle a0Var) {
        return new DetailViewModel(
                repositoryProvider.get(),
                databaseProvider.get(),
                storeProvider.get());
    }
}
