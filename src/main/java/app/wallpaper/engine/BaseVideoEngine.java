/*
 * Base for a wallpaper video engine. It holds the context and AppStorage plus weak references to
 * the platform wallpaper Engine and its SurfaceHolder, which subclasses read when deciding whether
 * and where to play. Subclasses react to the surface and visibility callbacks declared here.
 */
package app.wallpaper.engine;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.cache.preferences.AppStorage;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public abstract class BaseVideoEngine {
    public final Context context;
    /**
     * A weak reference, so this object does not keep a destroyed Engine alive; it stays null until
     * a caller assigns it.
     */
    public WeakReference<WallpaperService.Engine> engineRef;
    public final AppStorage storage;
    public WeakReference<SurfaceHolder> surfaceHolderRef;

    public BaseVideoEngine(Context context, AppStorage storage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.context = context;
        this.storage = storage;
    }

    public final boolean isPreviewMode() {
        WeakReference<WallpaperService.Engine> weakReference = this.engineRef;
        // With no reference, or one already cleared, preview mode reads as false, so callers take
        // the non-preview path.
        WallpaperService.Engine engine = weakReference == null ? null : weakReference.get();
        if (engine == null) {
            return false;
        }
        return engine.isPreview();
    }

    public abstract void onSurfaceCreated(SurfaceHolder holder);

    public abstract void onSurfaceDestroyed(SurfaceHolder holder);

    public abstract void onVisibilityChanged(boolean visible);
}
