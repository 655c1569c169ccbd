/*
 * A one-argument Kotlin lambda built in Java that carries a fragment, an int code and a wallpaper,
 * and passes the last two to the fragment's applySoundWallpaper.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** SetVideoDialog's answer: on yes the video is applied as the live wallpaper. */
public final class FavoriteToggleLambda extends Lambda implements Function1 {
    public final DetailFragment fragment;
    public final int code;
    public final WallpaperModel model;

    public FavoriteToggleLambda(DetailFragment detailFragment, int code, WallpaperModel wallpaperModel) {
        // The arity 1 given to Lambda matches Function1's single parameter.
        super(1);
        this.fragment = detailFragment;
        this.code = code;
        this.model = wallpaperModel;
    }

    @Override
    public Object invoke(Object obj) {
        // Boolean.TRUE.equals makes null, false or any non-Boolean answer do nothing instead of
        // throwing.
        if (Boolean.TRUE.equals(obj)) {
            this.fragment.applySoundWallpaper(this.code, this.model);
        }
        return Unit.INSTANCE;
    }
}
