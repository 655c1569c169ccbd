/*
 * Reward listener passed to each rewarded show. It records the reward in rewardEarned, which
 * RewardedContentCallback reads on dismissal, and posts AdEvent (1, 1) with the show's tag.
 */
package app.ads.admob;

import app.rxbus.RxBus;

import app.wallpaper.analytics.AnalyticsEvent;
import app.wallpaper.analytics.EventReporter;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public static final RewardEarnedListener INSTANCE = new RewardEarnedListener();

    @Override
    public final void onUserEarnedReward(RewardItem it) {
        AdManager.rewardEarned = true;
        RxBus.INSTANCE.post(new AdEvent(1, 1, AdManager.lastTag), 0L);
        EventReporter.analytics.trackEvent(AnalyticsEvent.UserEarnedReward);
    }
}
