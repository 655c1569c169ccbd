/*
 * Calls goBack on the WallpaperFragment it was built with when clicked, and ignores the clicked
 * view.
 */
package app.wallpaper;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final WallpaperFragment fragment;

    public DialogClickListener(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }

    @Override
    public final void onClick(View view) {
        WallpaperFragment wallpaperFragment = this.fragment;
        int requestCode = WallpaperFragment.requestCode;
        wallpaperFragment.goBack();
    }
}
