/*
 * Runs when the user confirms a delete. It wraps the chosen wallpaper in a one-item Observable and
 * turns it into a Completable through WallpaperPairFunction. It then removes the model from the
 * list through RemoveModelRunnable, with work on the io scheduler and results delivered on the
 * main thread.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmAction extends Lambda implements Function0 {
    public final ListWallpaperFragment fragment;
    public final WallpaperModel wallpaper;

    public DeleteConfirmAction(ListWallpaperFragment fragment, WallpaperModel wallpaper) {
        super(0);
        this.fragment = fragment;
        this.wallpaper = wallpaper;
    }

    @Override
    public Object invoke() {
        ListWallpaperViewModel viewModel = (ListWallpaperViewModel) this.fragment.getViewModel();
        WallpaperModel wallpaper = this.wallpaper;
        Intrinsics.checkNotNullParameter(wallpaper, "model");
        // Adding the subscription to the view model's disposables ties its lifetime to theirs.
        // doFinally runs LoadingDoneRunnable on completion, error or dispose. Errors go to
        // ErrorIgnorerThree, so RemoveModelRunnable runs only on success.
        viewModel.disposables.add(Observable.just(wallpaper).flatMapCompletable(new WallpaperPairFunction(viewModel)).doOnSubscribe(new ReloadWhenNotLoaded(viewModel)).doFinally(new LoadingDoneRunnable(viewModel)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoveModelRunnable(viewModel, wallpaper), ErrorIgnorerThree.instance));
        return Unit.INSTANCE;
    }
}
