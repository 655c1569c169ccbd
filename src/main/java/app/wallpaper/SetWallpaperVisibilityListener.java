/*
 * Toggles the fragment's controls, using the set-wallpaper button's visibility as the current
 * state. For example, a GONE button leads to hideControls(false), while VISIBLE or INVISIBLE leads
 * to hideControls(true).
 */
package app.wallpaper;

import android.view.View;

import app.ui.binding.FullPreviewBinding;

public final class SetWallpaperVisibilityListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public SetWallpaperVisibilityListener(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }

    @Override
    public final void onClick(View view) {
        WallpaperFragment wallpaperFragment = this.fragment;
        int requestCode = WallpaperFragment.requestCode;
        View setWallpaperButton = ((FullPreviewBinding) wallpaperFragment.getDataBinding()).setWallpaperButton;
        // 8 is View.GONE
        wallpaperFragment.hideControls(!(setWallpaperButton.getVisibility() == 8));
    }
}
