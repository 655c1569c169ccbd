/*
 * Confirm callback of SetWallpaperDialog. It maps the chosen option to a WallpaperTarget and
 * starts the apply stream. WallpaperBitmapMapper decodes the image and sets the wallpaper on an io
 * thread, and its Boolean result is delayed 200 ms. Loading state is posted on subscribe and
 * cleared in doFinally, and results and errors reach the editor view model on the main thread.
 */
package app.wallpaper;

import android.net.Uri;

import app.wallpaper.setter.WallpaperSetter;

import com.hd.hdvideo.wallpaper.ui.editor.EditorViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class WallpaperApplyLambda extends Lambda implements Function1 {
    public final WallpaperFragment fragment;

    public WallpaperApplyLambda(WallpaperFragment wallpaperFragment) {
        super(1);
        this.fragment = wallpaperFragment;
    }

    @Override
    public Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        EditorViewModel editorViewModel = (EditorViewModel) this.fragment.getViewModel();
        Uri imageUri = this.fragment.imageUri;
        WallpaperSetter.WallpaperTarget wallpaperTarget;
        // SetWallpaperDialog reports 0 = home, 1 = lock, 2 = both screens
        if (intValue != 1) {
            // Any value other than 1 or 2, including 0 and out-of-range numbers, ends up as HOME.
            if (intValue != 2) {
                wallpaperTarget = WallpaperSetter.WallpaperTarget.HOME;
            } else {
                wallpaperTarget = WallpaperSetter.WallpaperTarget.BOTH;
            }
        } else {
            wallpaperTarget = WallpaperSetter.WallpaperTarget.LOCK;
        }
        // Without an image URI nothing starts and no loading state is posted, and Unit is returned
        // either way.
        if (imageUri != null) {
            editorViewModel.disposables.add(Observable.just(imageUri).map(new WallpaperBitmapMapper(wallpaperTarget)).delay(200L, TimeUnit.MILLISECONDS).doOnSubscribe(new EditorLoadingConsumer(editorViewModel))
                    .doFinally(new EditorCompleteAction(editorViewModel)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EditorCheckConsumer(editorViewModel), new EditorErrorConsumer(editorViewModel)));
        }
        return Unit.INSTANCE;
    }
}
