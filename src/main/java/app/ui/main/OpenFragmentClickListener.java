/*
 * Side-menu click handler that navigates to SettingsFragment, chosen by its Kotlin class, and then
 * closes the menu.
 */
package app.ui.main;

import android.view.View;

import app.settings.SettingsFragment;
import app.ui.bindingadapter.AppExtensionsKt;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public final class OpenFragmentClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenFragmentClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Navigation is requested before closeMenu, and both happen in the same click.
        AppExtensionsKt.navigateDestination(mainActivity.getNavController(), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsFragment.class), null, null, true, 0, true);
        mainActivity.closeMenu();
    }
}
