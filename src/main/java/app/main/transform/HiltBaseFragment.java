/*
 * Base fragment that wires Hilt injection into a data-binding fragment. On attach it wraps the
 * host context in a Hilt context wrapper once and injects the fragment through the generated
 * component. The component manager is created lazily under a lock and shared by injection and
 * generatedComponent(). getContext() returns the wrapper, and the layout inflater is rebuilt on a
 * Hilt wrapper, so views inflated here see the Hilt context.
 */
package app.main.transform;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.dispatch.BaseBindingFragment;
import app.viewmodel.WallpaperViewModel;
import app.util.CommonUtils;

public abstract class HiltBaseFragment<V extends WallpaperViewModel, T extends ViewDataBinding> extends BaseBindingFragment<T, V> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; getContext() returns this field, so it reads null before
     * onAttach.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public final void initContextWrapper() {
        // Guarded so later attaches reuse the wrapper and inject only once.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((FragmentInjector) e()).inject((HomeFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must come from the activity the existing wrapper belongs to; a retained
        // fragment reattached to a new activity fails this check.
        CommonUtils.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
    }

    public final Object e() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock keeps two threads from creating two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return e();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelFactory = CommonUtils.getDefaultViewModelFactory(this);
        // Falls back to the fragment's own factory when the helper returns null.
        return defaultViewModelFactory != null ? defaultViewModelFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }
}
