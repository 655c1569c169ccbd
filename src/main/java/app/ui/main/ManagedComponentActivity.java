/*
 * Base activity that builds its Hilt activity component lazily and injects the MainActivity
 * subclass before base creation. It takes its default ViewModel factory from the component when
 * the component supplies one.
 */
package app.ui.main;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ViewModelFactoryEntryPoint;
import app.ui.base.BaseActivity2;
import app.util.CommonUtils;
import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public abstract class ManagedComponentActivity<T extends ViewDataBinding, V extends WallpaperViewModel> extends BaseActivity2<T, V> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside stops two threads from each creating a manager.
     */
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = CommonUtils.getDefaultFactory(CommonUtils.getComponent(this, ViewModelFactoryEntryPoint.class).getViewModelFactories());
        // A null factory from the entry point falls back to the platform default.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * Injection through onActivityReady must run before super.onCreate so injected members exist
     * during base creation. The cast means only MainActivity may extend this class.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ((MainActivityCallback) e()).onActivityReady((MainActivity) this);
        super.onCreate(bundle);
    }
}
