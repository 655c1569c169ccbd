/*
 * Assisted factory that builds an EditorViewModel from the AppStorage its Provider returns. The
 * SavedStateHandle is not used, and Provider.get runs on every create call.
 */
package app.wallpaper;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.ui.editor.EditorViewModel;

import javax.inject.Provider;

public final class EditorViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<AppStorage> viewModelProvider;

    public EditorViewModelFactory(Provider<AppStorage> provider) {
        this.viewModelProvider = provider;
    }

    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return new EditorViewModel(this.viewModelProvider.get());
    }
}
