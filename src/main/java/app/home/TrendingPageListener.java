/*
 * Pager listener that reports analytics when page index 1 is selected, sending one usage event and
 * one logged event tagged as opened from home.
 */
package app.home;

import androidx.viewpager.widget.ViewPager;

import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.AppUsageEvent;
import app.wallpaper.analytics.EventReporter;

import kotlin.Pair;

public final class TrendingPageListener extends ViewPager.SimpleOnPageChangeListener {

    @Override
    public void onPageSelected(int state) {
        // The parameter holds the selected page position, not a scroll state.
        if (state == 1) {
            EventReporter.INSTANCE.trackSimpleEvent(AppUsageEvent.OpenTrendingFromHome);
            AnalyticsTracker.INSTANCE.logEvent("e2_open_trending", new Pair<>("fromui", "home"));
        }
    }

}
