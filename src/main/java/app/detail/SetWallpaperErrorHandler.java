/*
 * Error consumer for setting an image wallpaper: it records the image-set failure event and passes
 * the failure string resource id to the view model's postEvent, ignoring the throwable's details.
 */
package app.detail;

import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.SetWallpaperEvent;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;
import io.reactivex.functions.Consumer;

public final class SetWallpaperErrorHandler implements Consumer {
    public final DetailViewModel viewModel;

    public SetWallpaperErrorHandler(DetailViewModel wallpaperViewModel) {
        this.viewModel = wallpaperViewModel;
    }

    @Override
    public final void accept(Object th) {
        DetailViewModel wallpaperViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(wallpaperViewModel, "this$0");
        EventReporter.INSTANCE.trackEvent(SetWallpaperEvent.SetWallpaperImageFail);
        wallpaperViewModel.postEvent(R.string.setting_wallpaper_failed);
    }
}
