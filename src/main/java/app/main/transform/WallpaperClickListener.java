/*
 * Click handler bound to one wallpaper row: it hands that WallpaperModel to the adapter's
 * wallpaper callback, and does nothing when no callback is set.
 */
package app.main.transform;

import kotlin.jvm.functions.Function1;
import android.view.View;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

public final class WallpaperClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final WallpaperModel wallpaper;

    public WallpaperClickListener(final WallpaperAdapter wallpaperAdapter, final WallpaperModel wallpaperModel) {
        this.adapter = wallpaperAdapter;
        this.wallpaper = wallpaperModel;
    }

    @Override
    public final void onClick(final View view) {
        WallpaperAdapter adapter = this.adapter;
        WallpaperModel wallpaper = this.wallpaper;
        // The callback is read at click time, so one set after binding still takes effect.
        Function1 onWallpaperClick = adapter.getOnWallpaperClick();
        if (onWallpaperClick != null) {
            onWallpaperClick.invoke(wallpaper);
        }
    }
}
