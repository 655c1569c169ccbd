package app.wallpaper.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.dispatch.BaseBindingFragment;
import app.viewmodel.WallpaperViewModel;

public abstract class HiltBaseFragment<T extends ViewDataBinding, V extends WallpaperViewModel> extends BaseBindingFragment<T, V> implements l.a.b.b_2<Object> {
    public ContextWrapper contextWrapper;
    public volatile l.a.a.b.c.e generatedComponentManager;
    public final Object componentLock = new Object();

    /**
     * Runs on each attach. Reattaching is allowed only when the existing wrapper resolves to the
     * same activity, as the message below states.
     */
    @Override
    public void V(Activity activity) {
        U = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        b.j.a.a.e(contextWrapper == null || l.a.a.b.c.e.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object e() {
        // The field is volatile, so a thread that skips the lock still sees a fully built manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new l.a.a.b.c.e(this);
                }
            }
        }
        return generatedComponentManager.e();
    }

    @Override
    public LayoutInflater g0(Bundle bundle) {
        LayoutInflater inflater = A();
        return LayoutInflater.from(new l.a.a.b.c.g(inflater, this));
    }

    // Wraps the context once and injects the fragment.
    public final void initContextWrapper() {
        // The wrapper is assigned before bindList runs, so s() already returns it during
        // injection. The cast throws for any subclass other than ListWallpaperFragment.
        if (contextWrapper == null) {
            Context context = super.s();
            contextWrapper = new l.a.a.b.c.g(context, this);
            ((ListFragmentBinder) e()).bindList((ListWallpaperFragment) this);
        }
    }

    @Override
    public void W(Context context) {
        super.W(context);
        initContextWrapper();
    }

    @Override
    public j.s.f0.b_2 j() {
        j.s.f0.b_2 factory = b.j.a.a.n(this);
        if (factory != null) return factory;
        return super.j();
    }

    /**
     * Returns null until W or V has run initContextWrapper.
     */
    @Override
    public Context s() {
        return contextWrapper;
    }
}
