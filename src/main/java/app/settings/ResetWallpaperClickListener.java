/*
 * Click handler that asks for confirmation before resetting the wallpaper. It shows a confirm
 * dialog with the reset message, and the reset itself only happens through the
 * ResetWallpaperAction handed to the dialog.
 */
package app.settings;

import android.view.View;

import app.dialog.ConfirmDialogFragment;
import app.ui.main.UnitLambda;
import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.R;

public final class ResetWallpaperClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ResetWallpaperClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final ConfirmDialogFragment.Companion companion = ConfirmDialogFragment.Companion;
        String message = fragment.getString(R.string.msg_confirm_reset_wallpaper);
        // Nothing is reset here directly; the work is in the ResetWallpaperAction passed as the
        // last argument.
        companion.show(fragment.getParentFragmentManager(), message, null, false, null, null, true, null, UnitLambda.INSTANCE, new ResetWallpaperAction(fragment));
    }
}
