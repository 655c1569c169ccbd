package app.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.dispatch.BaseBindingFragment;
import app.viewmodel.WallpaperViewModel;

/**
 * Base for fragments that create their component manager lazily and wrap their context once, so
 * injection runs a single time per instance.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding, V extends WallpaperViewModel> extends BaseBindingFragment<T, V> implements l.a.b.b_2<Object> {
    public ContextWrapper contextWrapper;

    public volatile l.a.a.b.c.e componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object e() {
        // Double-checked locking: the field is volatile, so the outer check skips the lock once it
        // is set, and the inner check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new l.a.a.b.c.e(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public Context s() {
        return contextWrapper;
    }

    @Override
    public j.s.f0.b_2 j() {
        j.s.f0.b_2 defaultFactory = b.j.a.a.n(this);
        // Falls back to the inherited factory when none is returned.
        return defaultFactory != null ? defaultFactory : super.j();
    }

    @Override
    public LayoutInflater g0(Bundle savedInstanceState) {
        LayoutInflater inflater = A();
        return LayoutInflater.from(new l.a.a.b.c.g(inflater, this));
    }

    @Override
    public void W(Context context) {
        super.W(context);
        initContext();
    }

    @Override
    public void V(Activity activity) {
        U = true;
        ContextWrapper wrapper = contextWrapper;
        // The first attach passes because contextWrapper is still null; a later attach to a
        // different activity fails this check.
        b.j.a.a.e(wrapper == null || l.a.a.b.c.e.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
    }

    // Wraps the context once and injects the fragment.
    public final void initContext() {
        // The null check makes repeated attach calls wrap and inject only once.
        if (contextWrapper == null) {
            Context superContext = super.s();
            contextWrapper = new l.a.a.b.c.g(superContext, this);
            ((FragmentAttachListener)e()).attachFragment(((SearchFragment)this));
        }
    }

}
