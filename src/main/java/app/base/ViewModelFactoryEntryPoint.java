package app.base;

import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

/**
 * Entry point of the activity and fragment components for the default view-model factory of an
 * injected screen (at most one factory in the set).
 */
public interface ViewModelFactoryEntryPoint {
    Set<ViewModelProvider.Factory> getViewModelFactories();
}
