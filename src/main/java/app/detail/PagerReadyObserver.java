/*
 * Reacts to the view model's emptiness flag by restoring the pager at most once per fragment. The
 * first time the flag is false, and only if the adapter holds at most one item, it loads the
 * fragment's wallpapers into the pager adapter. It then jumps to the saved position, adjusted for
 * ad pages, and sets the swipe-ad thresholds around it. Every emission, whatever its value, then
 * schedules an ad check.
 */
package app.detail;

import app.ads.admob.AdManager;
import app.config.AppConfig;
import app.ui.binding.PreviewBinding;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class PagerReadyObserver implements Observer {

    public final DetailFragment fragment;

    public PagerReadyObserver(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DetailFragment fragment = this.fragment;
        Boolean isEmpty = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // rewardFlag is set before the count check, so an adapter that already holds items also
        // uses up the single chance to restore.
        if (!isEmpty && !fragment.rewardFlag) {
            fragment.rewardFlag = true;
            fragment.isLocalScreen = true;

            if (((DetailViewModel) fragment.getViewModel()).adapter.getCount() <= 1) {
                fragment.isLocalScreen = true;
                DetailPagerAdapter adapter = ((DetailViewModel) fragment.getViewModel()).pagerAdapter;

                int saved = fragment.savedPosition;
                // Shift the saved position by the ad pages placed in front of it
                fragment.position = !adapter.isAdBlocked() ? saved + saved / (adapter.adInterval - 1) : saved;
                ((DetailViewModel) fragment.getViewModel()).pagerAdapter.setWallpapers(fragment.wallpapers);
                ((PreviewBinding) fragment.getDataBinding()).previewPager.setCurrentItem(fragment.position, false);
                // The listener is invoked directly so that its per-page logic runs for the
                // restored position.
                fragment.pageListener.onPageSelected(fragment.position);
                int position = fragment.position;
                // Ads trigger after swiping a configured distance in either direction. With
                // position 10 and a distance of 3, the thresholds are 13 and 7.
                fragment.adShowIndex = AppConfig.config.getShowAdWhenSwiping() + position;
                fragment.adPrevIndex = fragment.position - AppConfig.config.getShowAdWhenSwiping();

            }
        }
        AdManager.INSTANCE.postShowCheck(500L, true);
    }
}
