/*
 * Broadcast receiver that asks the pager adapter to refresh its time texts on every intent it
 * receives; which broadcasts arrive depends on the filter it is registered with.
 */
package app.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshReceiver extends BroadcastReceiver {
    public final DetailPagerAdapter listModel;

    public RefreshReceiver(DetailPagerAdapter wallpaperPagerAdapter) {
        this.listModel = wallpaperPagerAdapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Both arguments must be non-null; the intent's action and extras are never read.
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.listModel.updateTimeTexts();
    }
}
