// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's HiltViewModelFactory (not served by a
// package registry): builds a mapped view model through its assisted factory with a
// SavedStateHandle, and any other view model through the delegate factory.
// The constructor is public here (package-private in the library) so the hand-written component can call it.
package androidx.hilt.lifecycle;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory mDelegateFactory;
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> mViewModelFactories;
    private final AbstractSavedStateViewModelFactory mSavedStateFactory;

    public HiltViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
            @NonNull ViewModelProvider.Factory delegateFactory,
            @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        mDelegateFactory = delegateFactory;
        mViewModelFactories = viewModelFactories;
        mSavedStateFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                    @NonNull SavedStateHandle handle) {
                return (T) mViewModelFactories.get(modelClass.getCanonicalName()).get().create(handle);
            }
        };
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (!mViewModelFactories.containsKey(modelClass.getCanonicalName())) {
            // Not a mapped view model: the delegate builds it.
            return mDelegateFactory.create(modelClass);
        }
        return mSavedStateFactory.create(modelClass);
    }
}
