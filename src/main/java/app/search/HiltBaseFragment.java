/*
 * Base fragment that sets up Hilt injection for the search screen. On attach it wraps the host
 * context once, lazily builds the fragment component manager, and asks the component to inject the
 * fragment. After that, inflaters and getContext use the wrapped context. The component manager is
 * created under a lock and held in a volatile field, so concurrent callers share one instance.
 */
package app.search;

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
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock stops two threads from each creating one.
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

    // The layout the fragment inflates.
    public abstract int getLayoutId();

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public Context getContext() {
        // Null until initContext has run during attach.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = CommonUtils.getDefaultViewModelFactory(this);
        // Falls back to the superclass factory when CommonUtils returns none.
        return defaultFactory != null ? defaultFactory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the Hilt-wrapped context instead of the plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition holds on the first attach, or when the existing wrapper's activity is this
        // same activity.
        CommonUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }

    // Wraps the context once and injects the fragment.
    public final void initContext() {
        // Both onAttach overloads call this, and the null check turns the second call into a
        // no-op. Injection requires this fragment to be a SearchFragment, so any other subclass
        // fails the cast.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            ((FragmentAttachListener)e()).attachFragment(((SearchFragment)this));
        }
    }

}
