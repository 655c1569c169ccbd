/*
 * Base of the launch (splash) fragment that injects itself through Hilt, gives its layout by
 * getLayoutId and records whether it is paused. On first attach, inject wraps the context and asks
 * the lazily built component to fill the fragment. From then on getContext and the layout inflater
 * both go through that wrapped context. The paused flag is set false in onResume and true in
 * onPause.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.dispatch.BaseFragment;
import app.util.CommonUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the launch (splash) screen: injected once on first attach like the other Hilt fragment
 * bases, with its layout given by getLayoutId and a paused flag.
 */
public abstract class BaseLaunchFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until inject first runs, and that null is the check inject uses to run only once. It is
     * also what getContext returns, so getContext is null before attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent never hands out a half-built
     * manager to another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set true before super.onPause, so code that runs during the pause already sees the fragment
     * as paused.
     */
    public boolean paused;

    public abstract int getLayoutId();

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only to the same activity that the existing wrapper was built
        // on. Attaching to a different activity fails the check before inject is reached.
        CommonUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the locked retest stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Both onAttach overloads call this, and the contextWrapper test makes every call after the
     * first do nothing. The cast means the instance must be a SplashFragment.
     */
    public final void inject() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ((LaunchFragmentInjector) generatedComponent()).injectCache((SplashFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt on the Hilt-wrapped context, so views inflated here see the same
        // context as getContext.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = CommonUtils.getDefaultViewModelFactory(this);
        // Uses the helper's factory when it gives one, and otherwise falls back to the framework
        // default.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }
}
