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

/**
 * Confirm callback of SetWallpaperDialog. It maps the chosen option number to a wallpaper target
 * and starts applying the fragment's image.
 */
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
        // option 2 is the lock screen, option 3 both screens, anything else the home screen
        if (intValue != 2) {
            if (intValue != 3) {
                wallpaperTarget = WallpaperSetter.WallpaperTarget.HOME;
            } else {
                wallpaperTarget = WallpaperSetter.WallpaperTarget.BOTH;
            }
        } else {
            wallpaperTarget = WallpaperSetter.WallpaperTarget.LOCK;
        }
        // With no imageUri nothing starts, so no loading state or result event is posted.
        if (imageUri != null) {
            // Check and error results are delivered on the Android main thread, where savedFlag
            // and the failure message are posted.
            editorViewModel.disposables.add(Observable.just(imageUri).i(new WallpaperBitmapMapper(wallpaperTarget)).b(200L, TimeUnit.MILLISECONDS).e(new EditorLoadingConsumer(editorViewModel))
                    .d(new EditorCompleteAction(editorViewModel)).p(Schedulers.io()).j(AndroidSchedulers.mainThread()).n(new EditorCheckConsumer(editorViewModel), new EditorErrorConsumer(editorViewModel)));
        }
        return Unit.INSTANCE;
    }
}
