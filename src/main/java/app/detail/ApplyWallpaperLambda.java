/*
 * Reads the fragment's view model when invoked. A video is posted to wallpaperLiveData with code
 * 101 and the model for the fragment's observer. An image opens SetWallpaperDialog only while the
 * fragment is added, and the chosen option picks the WallpaperTarget passed to setWallpaper. When
 * a detached fragment gets an image, nothing happens.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import app.dialog.SetWallpaperDialog;
import app.wallpaper.setter.WallpaperSetter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the download success dialog closes: an image is set through SetWallpaperDialog's
 * choice of screen, a video goes on to the live-wallpaper flow (WallpaperSetConsumer).
 */
public final class ApplyWallpaperLambda extends Lambda implements Function0 {
    public final DetailFragment fragment;
    public final WallpaperModel model;

    public ApplyWallpaperLambda(DetailFragment detailFragment, WallpaperModel wallpaperModel) {
        super(0);
        this.fragment = detailFragment;
        this.model = wallpaperModel;
    }

    @Override
    public Object invoke() {
        final DetailViewModel viewModel = (DetailViewModel) this.fragment.getViewModel();
        if (this.model.isVideo()) {
            viewModel.wallpaperLiveData.setValue(new Pair<>(Integer.valueOf(101), this.model));
        } else if (this.fragment.isAdded()) {
            SetWallpaperDialog.Companion.show(this.fragment.getChildFragmentManager(), new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer option) {
                    // SetWallpaperDialog reports 0 = home, 1 = lock, 2 = both screens.
                    viewModel.setWallpaper(model, WallpaperSetter.WallpaperTarget.values()[option.intValue()]);
                    return Unit.INSTANCE;
                }
            }, null);
        }
        // The dialog's answer arrives later, so invoke returns right after showing it.
        return Unit.INSTANCE;
    }
}
