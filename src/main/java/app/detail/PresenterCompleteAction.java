/*
 * RxJava completion action that resets the view model's state when the stream it is attached to
 * completes; it holds no state of its own beyond the view model reference.
 */
package app.detail;

import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;
import io.reactivex.functions.Action;

public final class PresenterCompleteAction implements Action {
    public final DetailViewModel presenter;

    public PresenterCompleteAction(DetailViewModel wallpaperViewModel) {
        this.presenter = wallpaperViewModel;
    }

    @Override
    public final void run() {
        DetailViewModel wallpaperViewModel = this.presenter;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        wallpaperViewModel.resetState();
    }
}
