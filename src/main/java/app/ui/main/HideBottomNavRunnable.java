/*
 * Deferred task that clears the activity's hasScrolledDown flag and fades the bottom navigation
 * bar with fadeView(false).
 */
package app.ui.main;

import android.widget.LinearLayout;

import app.ui.binding.MainLayoutBinding;
import app.ui.bindingadapter.AppExtensionsKt;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public final class HideBottomNavRunnable implements Runnable {
    public final MainActivity activity;

    public HideBottomNavRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        mainActivity.hasScrolledDown = false;
        ((MainLayoutBinding) mainActivity.getDataBinding()).bottomNavigationView.animate().cancel();
        LinearLayout linearLayout = ((MainLayoutBinding) mainActivity.getDataBinding()).bottomNavigationView;
        // The bar's running animation is cancelled just before this call, so an earlier animation
        // cannot finish after the fade and override it.
        AppExtensionsKt.fadeView(linearLayout, false);
    }
}
