/*
 * Shows the outcome of setting a wallpaper. Playback is stopped first; then success opens the
 * congratulation dialog with no dismiss action, and failure shows a toast.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.R;

import app.dialog.SuccessDialogFragment;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperSetObserver implements Observer {

    public final DetailFragment fragment;

    public WallpaperSetObserver(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DetailFragment detailFragment = this.fragment;
        final Boolean isSuccess = (Boolean) obj;
        Intrinsics.checkNotNullParameter(detailFragment, "this$0");
        detailFragment.setPlaybackState(false);
        // A null value fails this check rather than being treated as failure.
        Intrinsics.checkNotNullExpressionValue(isSuccess, "it");
        if (isSuccess.booleanValue()) {
            FragmentManager fragmentManager = detailFragment.getFragmentManager();
            if (fragmentManager != null) {
                SuccessDialogFragment successDialogFragment = new SuccessDialogFragment();
                successDialogFragment.onDismiss = null;
                // Unlike DownloadResultObserver, this path passes isSuccessful false and no
                // onDismiss, though both use the tag CongratulationDialog.
                successDialogFragment.isSuccessful = false;
                successDialogFragment.cancelableOnTouchOutside = true;
                successDialogFragment.show(fragmentManager, "CongratulationDialog");
            }
        } else {
            detailFragment.showToastResource(R.string.setting_wallpaper_failed);
        }
    }
}
