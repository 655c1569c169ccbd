/*
 * Builds CollectionViewModel instances for Hilt's assisted view-model lookup. Both dependencies
 * come from providers and are fetched on each create call, not when the factory is built.
 */
package app.collection;

import com.hd.hdvideo.wallpaper.ui.collection.CollectionViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.cache.preferences.AppStorage;
import app.network.RemoteApi;

import javax.inject.Provider;

public final class CollectionViewModelFactory implements ViewModelAssistedFactory {
  public final Provider<RemoteApi> repositoryProvider;

  public final Provider<AppStorage> cacheProvider;

  public CollectionViewModelFactory(Provider<RemoteApi> repositoryProvider,
      Provider<AppStorage> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed to the view model.
    return new CollectionViewModel(repositoryProvider.get(), cacheProvider.get());
  }
}
