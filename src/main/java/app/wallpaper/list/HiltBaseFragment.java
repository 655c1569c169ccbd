/*
 * Base fragment that hooks the list screen into Hilt. On attach it wraps the context once, builds
 * the fragment component lazily and injects the fragment through ListFragmentBinder. getContext
 * returns the wrapped context, and onGetLayoutInflater wraps the inflater so that views inflated
 * here see the component. Both onAttach overloads lead to initContextWrapper, whose null check
 * limits injection to once per instance. The default view model factory comes from CommonUtils
 * whenever it returns one.
 */
package app.wallpaper.list;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import app.util.CommonUtils;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.dispatch.BaseBindingFragment;
import app.viewmodel.WallpaperViewModel;

public abstract class HiltBaseFragment<V extends WallpaperViewModel, T extends ViewDataBinding> extends BaseBindingFragment<T, V> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; getContext returns this field, so it returns null before
     * onAttach.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile so that the unlocked first check in e() sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach passes only if it resolves to the same activity, so a fragment
        // reattached to a different activity fails here.
        CommonUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
    }

    // Lazily creates the component manager with double-checked locking.
    public final Object e() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return e();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Wraps the context once and injects the fragment.
    public final void initContextWrapper() {
        // The null check means wrapping and injection run once, and a second onAttach overload
        // call finds the wrapper already set.
        if (contextWrapper == null) {
            // super.getContext is used because the overridden getContext would return this
            // still-null wrapper.
            Context context = super.getContext();
            // The injection that follows casts the component to ListFragmentBinder and this
            // instance to ListWallpaperFragment, and either cast fails with ClassCastException if
            // it does not hold.
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((ListFragmentBinder) e()).bindList((ListWallpaperFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is used only when CommonUtils returns null.
        ViewModelProvider.Factory factory = CommonUtils.getDefaultViewModelFactory(this);
        if (factory != null) return factory;
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }
}
