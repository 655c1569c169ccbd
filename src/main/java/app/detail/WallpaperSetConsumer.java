/*
 * Observes download results as a (type, wallpaper) pair and picks what happens next. A null
 * wallpaper shows an error toast and leaves the screen. A type whose absolute value is 105 opens a
 * share intent. Any other type is saved in pendingRewardPair and then goes to the video dialog
 * (absolute value 101) or straight to applySoundWallpaper.
 */
package app.detail;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import app.dialog.SetVideoDialog;
import app.util.IntentUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperSetConsumer implements Observer {
    public final DetailFragment fragment;

    public WallpaperSetConsumer(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public final void onChanged(Object o) {
        DetailFragment detailFragment = this.fragment;
        Pair pair2 = (Pair) o;
        DetailFragment.DetailFactory detailFactory = DetailFragment.factory;
        Intrinsics.checkNotNullParameter(detailFragment, "this$0");
        WallpaperModel wallpaperModel = (WallpaperModel) pair2.getSecond();
        // This is cleared before anything else, so a failed or shared result never leaves an
        // earlier pair pending.
        DetailFragment.pendingRewardPair = null;
        int intValue = ((Number) pair2.getFirst()).intValue();
        // A null second value is how the download consumers report failure.
        if (wallpaperModel == null) {
            detailFragment.showToastResource(R.string.download_wallpaper_error);
            detailFragment.popNavigation();
            return;
        }
        detailFragment.updateStatusView(null);
        // Math.abs means -105 shares exactly as 105 does. A share never sets pendingRewardPair.
        if (Math.abs(((Number) pair2.getFirst()).intValue()) == 105) {
            if (!IntentUtils.share(detailFragment.getActivity(), wallpaperModel)) {
                detailFragment.showToast("Error setting sharing service");
                return;
            }
            return;
        }
        Integer num = intValue;
        // Set only on the set-wallpaper paths, so the pair is still available after the dialog or
        // apply step returns.
        DetailFragment.pendingRewardPair = new Pair<>(num, wallpaperModel);
        // For example, -101 or 101 opens SetVideoDialog with a callback that carries the same type
        // and model. 102 skips the dialog and applies directly.
        if (Math.abs(intValue) == 101) {
            FragmentManager r2 = detailFragment.getFragmentManager();
            FavoriteToggleLambda favoriteToggleLambda = new FavoriteToggleLambda(detailFragment, intValue, wallpaperModel);
            Intrinsics.checkNotNullParameter(favoriteToggleLambda, "cb");
            // Without a FragmentManager no dialog is shown, but pendingRewardPair stays set.
            if (r2 != null) {
                SetVideoDialog setVideoDialog = new SetVideoDialog();
                setVideoDialog.onResult = favoriteToggleLambda;
                setVideoDialog.show(r2, "SetVideoDialog");
                return;
            }
            return;
        }
        detailFragment.applySoundWallpaper(intValue, wallpaperModel);
    }
}
