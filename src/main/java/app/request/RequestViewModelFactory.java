/*
 * Hilt assisted factory that creates a RequestViewModel from a RemoteApi provider and an
 * AppStorage provider. Both providers are resolved on each create call.
 */
package app.request;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.ui.request.RequestViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class RequestViewModelFactory implements ViewModelAssistedFactory<ViewModel> {
    public final Provider<RemoteApi> repositoryProvider;
    public final Provider<AppStorage> cacheProvider;

    public RequestViewModelFactory(Provider<RemoteApi> repositoryProvider, Provider<AppStorage> cacheProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // The SavedStateHandle is not used. The declared return type is the ViewModel base type,
        // so callers that need RequestViewModel members must cast.
        return new RequestViewModel(this.repositoryProvider.get(), this.cacheProvider.get());
    }
}
