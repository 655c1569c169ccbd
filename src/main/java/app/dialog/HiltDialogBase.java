/*
 * Base for a dialog fragment that takes its dependencies from a Hilt-generated component. On
 * attach, injectOnce wraps the host context with FragmentComponentManager, then asks the
 * component, as a DialogReadyListener, to inject into this fragment cast to SuccessDialogFragment.
 * generatedComponent builds the component manager lazily under a lock. getContext returns the
 * wrapped context, and layout inflation uses the same wrapping, so inflated views see it too.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.BaseDialogFragment;
import app.util.CommonUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDialogBase extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach. Because getContext returns this field, getContext also reads
     * null before then.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile, together with componentLock, supports double-checked creation: the second null
     * check inside the lock stops two threads from each creating a manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a repeat attach, the wrapped context must belong to the same activity; a different
        // activity fails the check.
        CommonUtils.checkContextMatches(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads call injectOnce; the null check on contextWrapper makes any
        // later call do nothing.
        injectOnce();
    }

    public final void injectOnce() {
        if (contextWrapper == null) {
            // Uses super.getContext because this class's getContext returns contextWrapper, which
            // is still null here.
            Context originalContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(originalContext, this);
            ((DialogReadyListener) generatedComponent()).attachDialog((SuccessDialogFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelFactory = CommonUtils.getDefaultViewModelFactory(this);
        return defaultViewModelFactory != null ? defaultViewModelFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }
}
