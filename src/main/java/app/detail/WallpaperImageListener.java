/*
 * Glide request listener for one wallpaper preview. On success it logs how long the image took to
 * load, at most once per cache key for as long as the shared tracked-event set keeps it. On
 * failure it records failure events. Both paths then show the holder's progress view unless the
 * wallpaper is a video. Timing starts when the listener is constructed.
 */
package app.detail;

import android.graphics.drawable.Drawable;

import app.image.util.DrawableModelTarget;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.DownloadErrorEvent;
import app.wallpaper.analytics.EventReporter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import java.util.Set;

public final class WallpaperImageListener extends DrawableModelTarget {
    /**
     * The holder must also be a LoadingViewHolder, because hideIfNotVideo casts it.
     */
    public final WallpaperViewHolder target;
    /** The wallpaper this listener reports for. */
    public final WallpaperModel model;
    /**
     * Elapsed load time is measured from this construction time to the ready callback.
     */
    public long startTime = System.currentTimeMillis();

    public WallpaperImageListener(WallpaperViewHolder target, WallpaperModel wallpaperModel) {
        super(wallpaperModel);
        this.target = target;
        this.model = wallpaperModel;
    }

    public final void hideIfNotVideo() {
        WallpaperModel wallpaperModel = this.model;
        // A null model or a non-video wallpaper shows progress; only a model reporting isVideo
        // true skips it.
        if (!Intrinsics.areEqual(wallpaperModel == null ? null : Boolean.valueOf(wallpaperModel.isVideo()), Boolean.TRUE)) {
            ((LoadingViewHolder) this.target).showProgress();
        }
    }

    public final boolean logLoadTime(Drawable drawable, Object obj, Target<Drawable> requestTarget, DataSource dataSource, boolean z) {
        Intrinsics.checkNotNullParameter(drawable, "resource");
        // Only a GlideUrl model supplies a cache key; any other model leaves the key empty and
        // skips timing.
        GlideUrl keyModel = obj instanceof GlideUrl ? (GlideUrl) obj : null;
        CharSequence string2 = "";
        if (keyModel != null) {
            CharSequence string = keyModel.getCacheKey();
            if (string != null) {
                string2 = string;
            }
        }
        if (string2.length() > 0) {
            // Set.add returns false for a key already seen, so a repeat load of the same URL logs
            // nothing; e.g. created at 1000 ms and ready at 1350 ms logs 350 ms once.
            if (((Set) EventReporter.trackedEvents).add(string2)) {
                WallpaperModel wallpaperModel = this.model;
                // Throws if the model is null when a new key arrives.
                Intrinsics.checkNotNull(wallpaperModel);
                AnalyticsTracker.INSTANCE.logWallpaperDuration("e4_wait_time_load", wallpaperModel, System.currentTimeMillis() - this.startTime);
            }
        }
        Intrinsics.checkNotNullParameter(drawable, "resource");
        hideIfNotVideo();
        // Returning false lets Glide still deliver the drawable to the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object obj, Target<Drawable> requestTarget, boolean z) {
        // Returning false below lets Glide also run the target's own failure handling.
        EventReporter.INSTANCE.trackSimpleEvent(DownloadErrorEvent.LoadImageFail);
        WallpaperModel wallpaperModel = this.model;
        // A null model throws here, before the progress view is updated.
        Intrinsics.checkNotNull(wallpaperModel);
        AnalyticsTracker.INSTANCE.logWallpaperEventWithData("LoadFail", wallpaperModel);
        hideIfNotVideo();
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> requestTarget, DataSource dataSource, boolean z) {
        logLoadTime(drawable, obj, requestTarget, dataSource, z);
        return false;
    }
}
