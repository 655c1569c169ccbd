/*
 * Gives the detail fragment Hilt field injection and a Hilt-aware context. On the first attach,
 * injectIfNeeded wraps the framework context, asks the lazily built component for the
 * FragmentInjector and injects the fragment, cast to DetailFragment. A later attach only checks
 * that the activity has not changed. getContext returns that wrapper rather than the framework
 * context, and the layout inflater and default ViewModel factory go through the same Hilt helpers.
 */
package app.detail;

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

public abstract class BaseHiltFragment<T extends ViewDataBinding, V extends WallpaperViewModel> extends BaseBindingFragment<T, V> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach. Once set, it marks injection as done and is what getContext
     * returns, so getContext yields null before any attach.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked null check in e() sees a manager fully published by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A fragment re-attached to a different activity would keep a wrapper bound to the old
        // one, so CommonUtils.checkState rejects that case here.
        CommonUtils.checkState(contextWrapper2 == null
                || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    public final Object e() {
        // Double-checked creation of the component manager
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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // super.getContext is needed because this class overrides getContext to return the
            // wrapper, which is still null at this point.
            Context superContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            ((FragmentInjector) e()).inject((DetailFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers the factory CommonUtils builds for this fragment and falls back to the framework
        // default only when that returns null.
        ViewModelProvider.Factory defaultFactory = CommonUtils.getDefaultViewModelFactory(this);
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }
}
