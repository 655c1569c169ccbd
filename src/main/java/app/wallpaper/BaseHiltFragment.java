/*
 * Connects a data-binding fragment to Hilt. On the first attach it wraps the context in a Hilt
 * fragment context, builds the component manager lazily and injects through FragmentInjector.
 * getContext and layout inflation both return that wrapper.
 */
package app.wallpaper;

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

public abstract class BaseHiltFragment<T extends ViewDataBinding, V extends WallpaperViewModel> extends BaseBindingFragment<T, V> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A non-null contextWrapper means an earlier attach happened, and the check fails if that
        // attach belonged to a different activity.
        CommonUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so the unlocked read sees a fully built manager, and the
        // second check inside the lock stops two threads from each creating one.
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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a Hilt context wrapper, so inflated views receive the fragment's
        // Hilt context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * contextWrapper doubles as an injected-once flag: both onAttach overloads call here, and only
     * a call made while it is null injects, casting this to WallpaperFragment.
     */
    public final void injectIfNecessary() {
        if (this.contextWrapper == null) {
            // super.getContext() is required because the override below returns contextWrapper,
            // which is still null at this point.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((FragmentInjector) generatedComponent()).inject((WallpaperFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = CommonUtils.getDefaultViewModelFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach.
        return this.contextWrapper;
    }
}
