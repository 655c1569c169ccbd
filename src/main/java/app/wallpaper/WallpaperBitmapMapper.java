/*
 * Mapping step of the apply stream. It loads a Bitmap for the emitted URI through BitmapCropper
 * and sets it as wallpaper for the stored target, returning WallpaperSetter's Boolean result.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.net.Uri;

import app.image.util.BitmapCropper;
import app.wallpaper.setter.WallpaperSetter;

import io.reactivex.functions.Function;

public final class WallpaperBitmapMapper implements Function {
    public final WallpaperSetter.WallpaperTarget type;

    public WallpaperBitmapMapper(WallpaperSetter.WallpaperTarget wallpaperTarget) {
        this.type = wallpaperTarget;
    }

    @Override
    public final Object apply(Object obj) {
        WallpaperSetter.WallpaperTarget type = this.type;
        Uri it = (Uri) obj;
        Bitmap bitmap = BitmapCropper.getBitmap$default(BitmapCropper.INSTANCE, it, 0, 0, 6);
        // A null bitmap yields false without calling WallpaperSetter, so the stream still emits a
        // result.
        return bitmap != null ? Boolean.valueOf(WallpaperSetter.setWallpaper$default(WallpaperSetter.INSTANCE, bitmap, type, false, null, 12)) : Boolean.FALSE;
    }
}
