/*
 * Base fragment wiring a binding fragment into Hilt. It lazily creates a FragmentComponentManager,
 * wraps the host context on first attach, and uses that wrapper for getContext and for inflaters.
 * The component is then cast to FragmentInjector to inject this fragment as a CategoryFragment.
 */
package app.collection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.dispatch.BaseBindingFragment;
import app.util.CommonUtils;
import app.viewmodel.WallpaperViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment<T extends ViewDataBinding, V extends WallpaperViewModel> extends BaseBindingFragment<T,V> implements GeneratedComponentManager<Object> {
    /**
     * Volatile together with componentLock gives double-checked locking, so only one manager is
     * ever created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the Hilt-provided factory and falls back to the framework default when that
        // returns null.
        ViewModelProvider.Factory factory = CommonUtils.getDefaultViewModelFactory(this);
        if(factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Null until the first attach; getContext returns this field, so it returns null before inject
     * has run.
     */
    public ContextWrapper contextWrapper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On reattach, the new activity must match the one the existing wrapper was built from; a
        // different activity fails this check.
        CommonUtils.checkCondition(this.contextWrapper == null
                        || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is rebuilt over a Hilt context wrapper so views inflated by this fragment
        // can reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void inject() {
        // Both onAttach overloads call inject, and this null check makes the wrapping and
        // injection happen only once.
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            // super.getContext is used because this class's getContext returns the still-null
            // wrapper. The cast below requires this instance to be a CategoryFragment.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((FragmentInjector)this.generatedComponent()).inject((CategoryFragment) this);
        }

    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }
}
