/*
 * Run as an RxJava Action, it calls the stored Function1 once per run with the stored
 * WallpaperModel and discards whatever invoke returns.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function1;

/** The favourite was written: the completion gets the wallpaper. */
public final class FavoriteCompleteAction implements Action {
    public final Function1 completion;
    public final WallpaperModel model;

    public FavoriteCompleteAction(Function1 completion, WallpaperModel model) {
        this.completion = completion;
        this.model = model;
    }

    @Override
    public final void run() {
        // Passes the model held since construction, not one read back from the database.
        this.completion.invoke(this.model);
    }
}
