package app.main.transform;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.dispatch.BaseBindingFragment;
import app.viewmodel.WallpaperViewModel;
import app.util.CommonUtils;

/**
 * Base fragment that wraps the host context and injects itself on the first attach.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding, V extends WallpaperViewModel> extends BaseBindingFragment<T, V> implements l.a.b.b_2<Object> {
    public ContextWrapper contextWrapper;
    public volatile l.a.a.b.c.e componentManager;
    public final Object componentLock = new Object();

    /**
     * Runs once, while contextWrapper is null. Injection casts this to HomeFragment, so any other
     * subclass fails here.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses the superclass context because this class's own s() returns the wrapper.
            Context context = super.s();
            this.contextWrapper = new l.a.a.b.c.g(context, this);
            ((FragmentInjector) e()).inject((HomeFragment) this);
        }
    }

    @Override
    public void V(Activity activity) {
        this.U = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a re-attach to a different activity while the old wrapper is still held.
        CommonUtils.checkArgument(contextWrapper == null || l.a.a.b.c.e.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
    }

    @Override
    public void W(Context context) {
        super.W(context);
        initContextWrapper();
    }

    /**
     * Double-checked locking: the volatile field makes the instance created under the lock visible
     * to other threads, so only one is created.
     */
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new l.a.a.b.c.e(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public j.s.f0.b_2 j() {
        j.s.f0.b_2 defaultViewModelFactory = CommonUtils.getDefaultViewModelFactory(this);
        // Falls back to the superclass factory when none is provided.
        return defaultViewModelFactory != null ? defaultViewModelFactory : super.j();
    }

    @Override
    public LayoutInflater g0(Bundle bundle) {
        LayoutInflater inflater = A();
        return LayoutInflater.from(new l.a.a.b.c.g(inflater, this));
    }

    @Override
    public Context s() {
        // Null until the first attach.
        return this.contextWrapper;
    }
}
