package app.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.dispatch.BaseBindingFragment;
import app.viewmodel.WallpaperViewModel;

public abstract class BaseHiltFragment<T extends ViewDataBinding, V extends WallpaperViewModel> extends BaseBindingFragment<T, V> implements l.a.b.b_2<Object> {
    public ContextWrapper contextWrapper;
    /**
     * componentLock guards creation; componentManager is volatile so the double-checked read in
     * e() sees a fully built object.
     */
    public final Object componentLock = new Object();
    public volatile l.a.a.b.c.e componentManager;

    @Override
    public void V(Activity activity) {
        U = true;
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // The check passes on the first attach, or when the same activity attaches again.
        b.j.a.a.e(contextWrapper2 == null
                || l.a.a.b.c.e.b(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public final Object e() {
        // Double-checked creation of the component manager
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
    public LayoutInflater g0(Bundle bundle) {
        return LayoutInflater.from(new l.a.a.b.c.g(A(), this));
    }

    /**
     * contextWrapper marks injection as done: both attach paths call this, but only the first
     * injects. Any subclass other than DetailFragment fails the cast.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            Context superContext = super.s();
            this.contextWrapper = new l.a.a.b.c.g(superContext, this);
            ((FragmentInjector) e()).inject((DetailFragment) this);
        }
    }

    @Override
    public void W(Context context) {
        super.W(context);
        injectIfNeeded();
    }

    @Override
    public j.s.f0.b_2 j() {
        j.s.f0.b_2 defaultFactory = b.j.a.a.n(this);
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return super.j();
    }

    @Override
    public Context s() {
        // Null until injectIfNeeded has run.
        return this.contextWrapper;
    }
}
