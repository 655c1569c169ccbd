/*
 * Shared paid-event listener that showInterstitial attaches before each show; its callback takes
 * no action on the reported AdValue.
 */
package app.ads.admob;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventLogger implements OnPaidEventListener {
    public static final PaidEventLogger INSTANCE = new PaidEventLogger();

    @Override
    public final void onPaidEvent(AdValue it) {
    }
}
