package com.hd.hdvideo.wallpaper.services.wallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.cache.preferences.AppStorage;
import app.wallpaper.engine.InjectableWallpaperService;
import app.wallpaper.engine.VideoEngine;

import java.lang.ref.WeakReference;

/**
 * The live video wallpaper. Each engine plays the saved video (or, in the picker's preview, the
 * video being set) through its own VideoEngine.
 */
public class LiveWallpaper extends InjectableWallpaperService {
    public AppStorage storage;

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new VideoWallpaperEngine();
    }

    /** Hands the surface and visibility events of the system engine to a VideoEngine. */
    public class VideoWallpaperEngine extends WallpaperService.Engine {
        public final VideoEngine videoEngine;

        public VideoWallpaperEngine() {
            this.videoEngine = new VideoEngine(LiveWallpaper.this, storage);
            this.videoEngine.engineRef = new WeakReference<>(this);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.videoEngine.surfaceHolderRef = new WeakReference<>(holder);
            this.videoEngine.onSurfaceCreated(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            this.videoEngine.onVisibilityChanged(visible);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            this.videoEngine.onSurfaceDestroyed(holder);
            this.videoEngine.surfaceHolderRef = null;
            super.onSurfaceDestroyed(holder);
        }
    }
}
