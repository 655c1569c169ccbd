/*
 * Builds AppSuggestionViewModel instances for Hilt's assisted view-model lookup. It takes a remote
 * API and app storage from providers on each create call, the same pattern the collection factory
 * uses.
 */
package app.suggestion;

import com.hd.hdvideo.wallpaper.ui.appsuggestion.AppSuggestionViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.cache.preferences.AppStorage;
import app.network.RemoteApi;

import javax.inject.Provider;

public final class AppSuggestionViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<RemoteApi> repositoryProvider;

  public final Provider<AppStorage> cacheProvider;

  public AppSuggestionViewModelFactory(Provider<RemoteApi> repositoryProvider,
      Provider<AppStorage> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on; each view model gets fresh values from both
    // providers.
    return new AppSuggestionViewModel(repositoryProvider.get(), cacheProvider.get());
  }
}
