/*
 * Immutable value that the ad callbacks post on RxBus. Type 0 comes from interstitials and type 1
 * from rewarded ads. InterstitialContentCallback sends (0, 1) on dismissal, RewardEarnedListener
 * sends (1, 1) on reward and RewardedContentCallback sends (1, 0) on dismissal, each carrying
 * AdManager.lastTag.
 */
package app.ads.admob;

import kotlin.jvm.internal.Intrinsics;

public final class AdEvent {
    public final int type;
    public final int status;
    public final String tag;

    public AdEvent(int type, int status, String tag) {
        this.type = type;
        this.status = status;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdEvent)) {
            return false;
        }
        AdEvent adEvent = (AdEvent) other;
        return this.type == adEvent.type
                && this.status == adEvent.status
                && Intrinsics.areEqual(this.tag, adEvent.tag);
    }

    @Override
    public int hashCode() {
        // Combines the fields by 31: type 1 and status 0 give 31, then 961 plus the tag's hash, so
        // events equal by equals hash equal.
        int result = type * 31 + status;
        result = result * 31 + tag.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("AdModelBus(type=").append(this.type).append(", status=").append(this.status).append(", tag=").append(this.tag).append(')').toString();
    }
}
