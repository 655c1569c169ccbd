/*
 * Deferred task that opens the activity's in-app purchase screen through showIap(true, ""), with
 * an empty string passed as the source.
 */
package app.ui.main;

import app.ui.base.BaseActivity2;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;

public final class ShowVipRunnable implements Runnable {
    public final MainActivity activity;

    public ShowVipRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        BaseActivity2 baseActivity = this.activity;
        this.activity.showIap(true, "");
    }
}
