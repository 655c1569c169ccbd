package app.wallpaper.engine;

import android.service.wallpaper.WallpaperService;

import com.hd.hdvideo.wallpaper.services.wallpaper.LiveWallpaper;

public abstract class InjectableWallpaperService extends WallpaperService implements l.a.b.b_2<Object> {
    public volatile l.a.a.b.c.f componentManager;
    public final Object lock = new Object();

    /**
     * Double-checked locking on a volatile field, so concurrent callers create the component
     * manager at most once.
     */
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new l.a.a.b.c.f(this);
                }
            }
        }
        return this.componentManager.e();
    }

    /**
     * Injection runs before super.onCreate(). The cast fails unless this service is a
     * LiveWallpaper.
     */
    @Override
    public void onCreate() {
        ((LiveWallpaperInjector) e()).inject((LiveWallpaper) this);
        super.onCreate();
    }
}
