/*
 * Reacts to the Boolean outcome of setting a wallpaper in WallpaperFragment. True records a
 * success analytics event and shows SuccessDialogFragment tagged "CongratulationDialog", and false
 * shows a setting_wallpaper_failed toast.
 */
package app.wallpaper;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.dialog.SuccessDialogFragment;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.SetWallpaperEvent;

import com.hd.hdvideo.wallpaper.R;

public final class WallpaperSetObserver implements Observer {
    public final WallpaperFragment fragment;

    public WallpaperSetObserver(WallpaperFragment wallpaperFragment) {
        this.fragment = wallpaperFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        WallpaperFragment wallpaperFragment = this.fragment;
        Boolean successful = (Boolean) obj;
        int requestCode = WallpaperFragment.requestCode;
        // A null value would throw on unboxing, so only true or false may be delivered.
        if (successful.booleanValue()) {
            EventReporter.INSTANCE.trackEvent(SetWallpaperEvent.SetWallSuccessFromDeviceImage);
            FragmentManager parentFragmentManager = wallpaperFragment.getFragmentManager();
            // The success event is tracked even when getFragmentManager() returns null and no dialog can be shown.
            if (parentFragmentManager != null) {
                // onDismiss is left null, so closing the dialog runs no callback here, and
                // cancelableOnTouchOutside lets a tap outside the dialog close it.
                SuccessDialogFragment fragment = new SuccessDialogFragment();
                fragment.onDismiss = null;
                fragment.isSuccessful = false;
                fragment.cancelableOnTouchOutside = true;
                fragment.showDialog(parentFragmentManager, "CongratulationDialog");
            }
        } else {
            wallpaperFragment.showToastResource(R.string.setting_wallpaper_failed);
        }
    }
}
