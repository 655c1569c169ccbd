package app.request;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.dispatch.BaseBindingFragment;

import app.util.CommonUtils;

import app.viewmodel.WallpaperViewModel;

import j.s.f0;

/**
 * Base fragment that creates its dependency component lazily and injects on first attach.
 */
public abstract class HiltBaseFragment<T extends ViewDataBinding, V extends WallpaperViewModel> extends BaseBindingFragment<T, V> implements l.a.b.b_2<Object> {
    public ContextWrapper contextWrapper;
    public volatile l.a.a.b.c.e componentManager;
    public final Object componentLock = new Object();

    /**
     * Double-checked locking. componentManager is volatile so other threads see a fully built
     * instance, and the lock ensures only one is created.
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
    public LayoutInflater g0(Bundle bundle) {
        LayoutInflater inflater = A();
        return LayoutInflater.from(new l.a.a.b.c.g(inflater, this));
    }

    @Override
    public Context s() {
        return this.contextWrapper;
    }

    @Override
    public void W(Context context) {
        super.W(context);
        injectIfNeeded();
    }

    /**
     * Compares the activity behind any existing wrapper with the one being attached. A different
     * activity fails checkContextUnchanged with the retained-fragment message.
     */
    @Override
    public void V(Activity activity) {
        boolean contextUnchanged = true;
        this.U = true;
        ContextWrapper currentWrapper = this.contextWrapper;
        if (currentWrapper != null && l.a.a.b.c.e.b(currentWrapper) != activity) {
            contextUnchanged = false;
        }
        CommonUtils.checkContextUnchanged(contextUnchanged, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    /**
     * The null check on contextWrapper makes injection happen once, even when both attach
     * callbacks run. The cast means any subclass other than RequestFragment throws
     * ClassCastException.
     */
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // This must call super.s(), because this class's s() returns contextWrapper, which is
            // still null here.
            Context context = super.s();
            this.contextWrapper = new l.a.a.b.c.g(context, this);
            ((HiltComponentInjector) e()).inject((RequestFragment) this);
        }
    }

    @Override
    public f0.b_2 j() {
        // Uses the factory from CommonUtils when it returns one, and falls back to the inherited
        // factory only on null.
        f0.b_2 defaultViewModelFactory = CommonUtils.getDefaultViewModelFactory(this);
        if (defaultViewModelFactory != null) {
            return defaultViewModelFactory;
        }
        return super.j();
    }
}
