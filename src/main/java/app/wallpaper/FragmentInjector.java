/*
 * Injection entry point that BaseHiltFragment calls once per fragment, on its first attach.
 */
package app.wallpaper;

public interface FragmentInjector {
    void inject(WallpaperFragment wallpaperFragment);
}
