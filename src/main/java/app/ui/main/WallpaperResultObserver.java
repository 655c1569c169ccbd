/*
 * LiveData observer that shows a toast on MainActivity for the wallpaper-setting result: true
 * picks the success string, false the failure string.
 */
package app.ui.main;

import androidx.lifecycle.Observer;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperResultObserver implements Observer {
    public final MainActivity activity;

    public WallpaperResultObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // A null result fails this check with a NullPointerException, so the LiveData must post a
        // non-null Boolean.
        Intrinsics.checkNotNullExpressionValue(bool, "check");
        mainActivity.showToast(bool.booleanValue() ? R.string.setting_wallpaper_success : R.string.setting_wallpaper_failed);
    }
}
