package app.settings;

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

public abstract class BaseHiltFragment<T extends ViewDataBinding, V extends WallpaperViewModel> extends BaseBindingFragment<T, V> implements l.a.b.b_2<Object> {
    public ContextWrapper hiltContext;
    public volatile l.a.a.b.c.e componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object e() {
        // Double-checked creation: the volatile field lets other threads see a fully built
        // manager, and the lock ensures only one is created.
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
    public void W(Context context) {
        super.W(context);
        inject();
    }

    @Override
    public void V(final Activity activity) {
        U = true;
        // A repeated attach must come from the same activity that hiltContext wraps, or checkState
        // fails.
        CommonUtils.checkState(
                hiltContext == null || l.a.a.b.c.e.b(hiltContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public LayoutInflater g0(Bundle savedInstanceState) {
        LayoutInflater inflater = A();
        // The inflater is wrapped so views inflated here get the wrapped context.
        return LayoutInflater.from(new l.a.a.b.c.g(inflater, this));
    }

    @Override
    public Context s() {
        // Returns null until inject has run.
        return hiltContext;
    }

    @Override
    public f0.b_2 j() {
        final f0.b_2 factory = CommonUtils.getFragmentFactory(this);
        // Falls back to the base factory when CommonUtils supplies none.
        return factory != null ? factory : super.j();
    }

    public final void inject() {
        // Runs only on the first attach; later calls keep the same context and skip injection.
        // Only a SettingsFragment passes the cast.
        if (hiltContext == null) {
            final Context parent = super.s();
            hiltContext = new l.a.a.b.c.g(parent, this);
            ((HiltFragmentInjector) e()).injectFragment((SettingsFragment) this);
        }
    }
}
