package app.detail;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import app.wallpaper.setter.WallpaperSetter;

import io.reactivex.functions.Consumer;

/**
 * Result of setting an image: WallpaperSetter's true or false goes to the set-result LiveData
 * that WallpaperSetObserver shows.
 */
public final class SetWallpaperSuccessConsumer implements Consumer {
    public final DetailViewModel viewModel;
    public final WallpaperSetter.WallpaperTarget type;

    public SetWallpaperSuccessConsumer(DetailViewModel detailViewModel, WallpaperSetter.WallpaperTarget type) {
        this.viewModel = detailViewModel;
        this.type = type;
    }

    @Override
    public final void accept(Object obj) {
        this.viewModel.getPendingControls().setValue((Boolean) obj);
    }
}
