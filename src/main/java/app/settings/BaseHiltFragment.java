/*
 * Base fragment that gives a data-binding fragment its dependency injection. On attach, inject
 * wraps the host context once, stores it in hiltContext and asks the fragment's component to fill
 * in the fragment; getContext then returns that wrapped context. The component is created lazily
 * by a lock-guarded check on first use and shared by generatedComponent and inject. Layout
 * inflaters are wrapped through the component manager as well, and the default view model factory
 * comes from CommonUtils when it supplies one.
 */
package app.settings;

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
import app.util.CommonUtils;
import app.viewmodel.WallpaperViewModel;

public abstract class BaseHiltFragment<T extends ViewDataBinding, V extends WallpaperViewModel> extends BaseBindingFragment<T, V> implements GeneratedComponentManager<Object> {
    public ContextWrapper hiltContext;
    /**
     * Volatile so that the unlocked null check in e sees a manager fully built by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /** Minimum time between two handled clicks on the screen's buttons. */
    public long clickDebounceTime;

    public abstract int getLayoutId();

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    /**
     * Double-checked creation: the second null check inside the lock keeps two threads from
     * building two managers.
     */
    public final Object e() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return e();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Reattaching is accepted only when no context is stored yet or when the stored one
        // belongs to the same activity.
        CommonUtils.checkState(
                hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapped inflater lets inflated views reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null until inject has run, even if the fragment is attached.
        return hiltContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory factory = CommonUtils.getDefaultViewModelFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    /**
     * Storing hiltContext first makes this a one-time step, so calls from both onAttach overloads
     * inject only once.
     */
    public final void inject() {
        if (hiltContext == null) {
            final Context parent = super.getContext();
            hiltContext = FragmentComponentManager.createContextWrapper(parent, this);
            ((HiltFragmentInjector) e()).injectFragment((SettingsFragment) this);
        }
    }
}
