/*
 * Abstract fragment base that hooks Hilt injection into the binding-fragment hierarchy. A
 * FragmentComponentManager is created lazily under double-checked locking and supplies the
 * generated component. On attach, injectIfNeeded wraps the host context once and injects the
 * concrete RequestFragment through HiltComponentInjector. getContext and the layout inflater both
 * hand out the Hilt-wrapped context, so getContext returns null until attach has run.
 */
package app.request;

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


public abstract class HiltBaseFragment<T extends ViewDataBinding, V extends WallpaperViewModel> extends BaseBindingFragment<T, V> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * volatile so the unlocked null check in e() sees a fully constructed manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Double-checked lazy creation. The outer check skips locking once the manager exists, and the
     * inner check, made while holding componentLock, stops two threads that both saw null from
     * each building a manager.
     */
    public final Object e() {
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Stays null until injectIfNeeded has run during onAttach.
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        boolean contextUnchanged = true;
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // Reattaching is allowed only when an existing wrapper resolves to the same activity. A
        // different activity fails the checkState below.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            contextUnchanged = false;
        }
        CommonUtils.checkState(contextUnchanged, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // Both onAttach overloads call this method. The null check ensures the wrapper is created
        // and injection runs only once.
        if (this.contextWrapper == null) {
            // This must call super.getContext(), because this class's s() returns contextWrapper, which is
            // still null here.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((HiltComponentInjector) e()).inject((RequestFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A factory from CommonUtils takes priority. The framework default is used only when
        // CommonUtils returns null.
        ViewModelProvider.Factory defaultViewModelFactory = CommonUtils.getDefaultViewModelFactory(this);
        if (defaultViewModelFactory != null) {
            return defaultViewModelFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
