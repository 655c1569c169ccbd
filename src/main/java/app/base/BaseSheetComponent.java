package app.base;

import app.wallpaper.engine.LiveWallpaperInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The per-service component: injects the live wallpaper service.
 */
public abstract class BaseSheetComponent implements ServiceComponent, GeneratedComponent, LiveWallpaperInjector {
}
