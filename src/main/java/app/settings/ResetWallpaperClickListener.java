package app.settings;

import android.view.View;

import app.dialog.ConfirmDialogFragment;
import c.w.c.j_2;

import com.hd.hdvideo.wallpaper.R;

public final class ResetWallpaperClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ResetWallpaperClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        j_2.e(fragment, "this$0");
        final ConfirmDialogFragment.Companion companion = ConfirmDialogFragment.Companion;
        String message = fragment.L(R.string.msg_confirm_reset_wallpaper);
        // Nothing is reset here. ResetWallpaperAction runs only from the confirm dialog's
        // callback.
        ConfirmDialogFragment.Companion.show$default(companion, fragment.C(), message, null, false, null, null, false, null, null, new ResetWallpaperAction(fragment), 508);
    }
}
