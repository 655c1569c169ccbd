/*
 * Applies a finished home page to the UI. When the pair's first value is true, the list in its
 * second value replaces both the static shared wallpaper list and the adapter's data; when it is
 * false, the list is appended to both. It then logs how long the load took since lastRefreshTime,
 * calls onLoadFinished and sets isLoaded to true.
 */
package app.main.transform;

import app.wallpaper.analytics.AnalyticsTracker;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class HomePageLoadConsumer implements Consumer {
    public final MainFragmentViewModel viewModel;

    public HomePageLoadConsumer(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final void accept(Object obj) {
        MainFragmentViewModel mainFragmentViewModel = this.viewModel;
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(mainFragmentViewModel, "this$0");
        if (((Boolean) pair.getFirst()).booleanValue()) {
            // Clearing first keeps the static list in step with the adapter after a refresh,
            // instead of holding old and new items together.
            MainFragmentViewModel.sharedWallpapers.clear();
            MainFragmentViewModel.sharedWallpapers.addAll((Collection) pair.getSecond());
            mainFragmentViewModel.wallpaperAdapter.setData((List) pair.getSecond());
        } else {
            mainFragmentViewModel.wallpaperAdapter.addData((List) pair.getSecond());
            MainFragmentViewModel.sharedWallpapers.addAll((Collection) pair.getSecond());
        }
        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
        // Milliseconds since the view model's lastRefreshTime; a refresh stamped 1200 ms earlier
        // logs 1200.
        long elapsed = System.currentTimeMillis() - mainFragmentViewModel.lastRefreshTime;
        AnalyticsTracker.logValue(analyticsTracker, "e4_load_home_page_time", elapsed, null, 4);
        mainFragmentViewModel.onLoadFinished();
        mainFragmentViewModel.isLoaded.setValue(Boolean.TRUE);
    }
}
