/*
 * Base fragment that builds an injection component on demand and injects the concrete fragment
 * when it first attaches. Both onAttach overloads call ensureComponentContext, which wraps the
 * base context once, gets the component from generatedComponent and calls inject, so the concrete
 * fragment must be a HomeFragment or the cast throws. The wrapped context is then returned by
 * getContext and used for the layout inflater.
 */
package app.home;

import app.util.CommonUtils;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dispatch.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach; non-null marks that injection has already run.
     */
    public ContextWrapper hiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        // Rejects a second attach whose activity differs from the one behind the wrapped context,
        // as a retained instance reattached elsewhere would.
        CommonUtils.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        ensureComponentContext();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile makes a built manager visible to other threads, and the
        // lock lets only one thread create it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        // The guard makes injection run once, even when both onAttach overloads fire.
        if (hiltContext == null) {
            Context baseContext = super.getContext();
            hiltContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            TrendingNavigator entryPoint = (TrendingNavigator) generatedComponent();
            entryPoint.inject((HomeFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater itself so inflated views also get the component-backed context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the factory from CommonUtils and falls back to the superclass default only when
        // it returns null.
        ViewModelProvider.Factory superFactory = CommonUtils.getDefaultViewModelFactory(this);
        return superFactory != null ? superFactory :
                super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        // Returns the wrapped context, so this is null before the first attach.
        return hiltContext;
    }
}
