/*
 * Opens SetWallpaperDialog in the fragment's child fragment manager, with a WallpaperApplyLambda
 * as its confirm callback. The chosen option is then applied through the fragment's editor view
 * model.
 */
package app.wallpaper;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dialog.SetWallpaperDialog;

public final class SetWallpaperClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public SetWallpaperClickListener(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }

    @Override
    public final void onClick(View view) {
        WallpaperFragment wallpaperFragment = this.fragment;
        int requestCode = WallpaperFragment.requestCode;
        FragmentManager fragmentManager = wallpaperFragment.getChildFragmentManager();
        WallpaperApplyLambda onConfirm = new WallpaperApplyLambda(wallpaperFragment);
        // The null check and the write of the static instance share one lock. This listener never
        // clears instance, so later clicks do nothing until it is reset to null.
        synchronized ("SetWallpaperDialog") {
            // only one dialog is shown at a time
            if (SetWallpaperDialog.instance == null) {
                SetWallpaperDialog dialog = new SetWallpaperDialog();
                SetWallpaperDialog.instance = dialog;
                dialog.onConfirm = onConfirm;
                dialog.onCancelCallback = null;
                dialog.showDialog(fragmentManager, "SetWallpaperDialog");
            }
        }
    }
}
