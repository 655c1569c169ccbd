/*
 * Left-menu handler for local wallpapers. After closing the menu, it either asks for storage
 * permission through a confirm dialog or, when permission is already granted, navigates to a
 * ListWallpaperFragment with the LOCAL source.
 */
package app.ui.main;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.bindingadapter.AppExtensionsKt;
import app.dialog.ConfirmDialogFragment;
import app.wallpaper.list.ListSource;
import app.wallpaper.list.ListWallpaperFragment;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperPermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public WallpaperPermissionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.closeLeftMenu();
        // Without permission, the dialog message joins the title and content strings with a blank
        // line between them, and the click returns without navigating.
        if (!AppExtensionsKt.hasStoragePermissions(mainActivity)) {
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            String message = mainActivity.getString(R.string.msg_request_permission_title) + "\n\n"
                    + mainActivity.getString(R.string.msg_request_permission_content);
            // DeniedPermissionAction.INSTANCE and a RequestStoragePermissionAction bound to this
            // activity are passed as the dialog's last two callbacks.
            ConfirmDialogFragment.Companion.show(fragmentManager, null, message, false, null, null, true, null, DeniedPermissionAction.INSTANCE, new RequestStoragePermissionAction(mainActivity));
            return;
        }
        // This navigation is reached only when permission is already held, and the list fragment
        // receives only its LOCAL source.
        AppExtensionsKt.navigateFragmentWith(mainActivity.getNavigator(), ListWallpaperFragment.Companion.newInstance(ListSource.LOCAL, null, null), null, null, true, 0, true, null);
    }
}
