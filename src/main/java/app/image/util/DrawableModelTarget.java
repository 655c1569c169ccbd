/*
 * Glide request listener that holds a wallpaper model. Both callbacks return false, which tells
 * Glide the event was not handled. Glide then goes on with its normal target update or failure
 * handling.
 */
package app.image.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

public class DrawableModelTarget implements RequestListener<Drawable> {

    /**
     * The model is stored at construction, but neither callback reads it.
     */
    public WallpaperModel wallpaperModel;

    public DrawableModelTarget(WallpaperModel wallpaperModel) {
        this.wallpaperModel = wallpaperModel;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
