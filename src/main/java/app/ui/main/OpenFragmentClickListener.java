package app.ui.main;

import android.view.View;

import app.settings.SettingsFragment;
import app.ui.bindingadapter.AppExtensionsKt;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

/**
 * Opens settings from the side menu. Navigation starts before the menu is closed.
 */
public final class OpenFragmentClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenFragmentClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        AppExtensionsKt.navigate$default(mainActivity.getNavController(), c.w.c.u.a(SettingsFragment.class), null, null, false, 0, true, 30, null);
        mainActivity.closeMenu();
    }
}
