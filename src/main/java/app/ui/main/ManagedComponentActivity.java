package app.ui.main;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseActivity2;
import app.util.CommonUtils;
import app.viewmodel.WallpaperViewModel;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

/**
 * Activity base that creates its component manager lazily, at most once.
 */
public abstract class ManagedComponentActivity<T extends ViewDataBinding, V extends WallpaperViewModel> extends BaseActivity2<T, V> implements l.a.b.b_2<Object> {
    public volatile l.a.a.b.c.a componentManager;
    public final Object lock = new Object();

    @Override
    public final Object e() {
        // Double-checked creation. The volatile field plus the lock keep a second thread from
        // creating another instance.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new l.a.a.b.c.a(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public j.s.f0.b_2 j() {
        j.s.f0.b_2 factory = CommonUtils.getViewModelFactory(CommonUtils.getEntryPoint(this, l.a.a.b.b.a.class).a());
        // Falls back to the parent's factory when none is provided.
        if (factory != null) {
            return factory;
        }
        return super.j();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((MainActivityCallback) e()).onActivityReady((MainActivity) this);
        super.onCreate(bundle);
    }
}
