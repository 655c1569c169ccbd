/*
 * Handles a download result given as a pair of an action code and a wallpaper. A null wallpaper
 * means failure: an error toast is shown and navigation is popped. Otherwise, a code of 105 by
 * absolute value opens sharing, and any other code shows the success dialog, whose dismissal runs
 * ApplyWallpaperLambda. A positive code also advances the shared rewarded-ad counter.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import app.config.AppConfig;
import app.util.IntentUtils;
import app.dialog.SuccessDialogFragment;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadResultObserver implements Observer {

    public final DetailFragment fragment;

    public DownloadResultObserver(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DetailFragment fragment = this.fragment;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        WallpaperModel wallpaperModel = (WallpaperModel) pair.getSecond();
        // The stored reward pair is cleared before the result is checked, so both branches leave
        // it null.
        DetailFragment.pendingRewardPair = null;

        if (wallpaperModel != null) {
            fragment.updateStatusView(null);

            // Code 105 shares the wallpaper, any other code shows the success dialog
            if (Math.abs(((Number) pair.getFirst()).intValue()) == 105) {
                if (!IntentUtils.shareWallpaper(fragment.getActivity(), wallpaperModel)) {
                    fragment.showToast("Error setting sharing service");
                }
            } else {
                // Without a FragmentManager, the dialog and its apply callback are skipped
                // entirely.
                FragmentManager parentFragmentManager = fragment.getFragmentManager();

                ApplyWallpaperLambda applyWallpaperLambda = new ApplyWallpaperLambda(fragment, wallpaperModel);
                if (parentFragmentManager != null) {
                    SuccessDialogFragment successDialogFragment = new SuccessDialogFragment();
                    successDialogFragment.onDismiss = applyWallpaperLambda;
                    successDialogFragment.isSuccessful = true;
                    successDialogFragment.cancelableOnTouchOutside = true;
                    successDialogFragment.show(parentFragmentManager, "CongratulationDialog");
                }
            }

            // Only positive codes count, so a code of -105 still shares but leaves the counter
            // alone.
            if (((Number) pair.getFirst()).intValue() > 0) {
                int count = DetailFragment.lastRewardAdPosition + 1;
                DetailFragment.lastRewardAdPosition = count;

                // The counter wraps to 0 once it exceeds the configured count. With a count of 3
                // it goes 1, 2, 3, and the next step, 4, is reset to 0.
                if (count > AppConfig.config.getRewardedAdCount()) {
                    DetailFragment.lastRewardAdPosition = 0;
                }
            }
        } else {
            fragment.showToastResource(R.string.download_wallpaper_error);
            fragment.popNavigation();
        }
    }
}
