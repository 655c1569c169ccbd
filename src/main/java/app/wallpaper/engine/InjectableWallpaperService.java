/*
 * Hilt wiring for the live wallpaper service. A lazily created ServiceComponentManager provides
 * the generated component. onCreate casts that component to LiveWallpaperInjector and injects this
 * service as a LiveWallpaper before WallpaperService's own onCreate runs.
 */
package app.wallpaper.engine;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import android.service.wallpaper.WallpaperService;

import com.hd.hdvideo.wallpaper.services.wallpaper.LiveWallpaper;

public abstract class InjectableWallpaperService extends WallpaperService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();

    public final Object e() {
        // Double-checked locking on a volatile field creates the manager at most once, even when
        // several threads reach it first.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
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
    public void onCreate() {
        ((LiveWallpaperInjector) e()).inject((LiveWallpaper) this);
        // Injection happens just above and before super.onCreate, so injected fields are set
        // before the platform's creation logic runs.
        super.onCreate();
    }
}
