/*
 * Lets the generated component inject a LiveWallpaper; InjectableWallpaperService calls it in
 * onCreate.
 */
package app.wallpaper.engine;

import com.hd.hdvideo.wallpaper.services.wallpaper.LiveWallpaper;

public interface LiveWallpaperInjector {
    void inject(LiveWallpaper liveWallpaper);
}
