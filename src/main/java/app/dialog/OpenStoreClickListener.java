/*
 * Handles the rate tap in a RatingDialogFragment. It logs RatePopupEvent.OpenStore, opens the
 * store page for this app's package name, and closes the dialog.
 */
package app.dialog;

import android.view.View;

import app.util.IntentUtils;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.RatePopupEvent;
import kotlin.jvm.internal.Intrinsics;

public final class OpenStoreClickListener implements View.OnClickListener {
    public final RatingDialogFragment owner;
    public OpenStoreClickListener(RatingDialogFragment ratingDialogFragment) {
        this.owner = ratingDialogFragment;
    }
    @Override
    public final void onClick(View view) {
        RatingDialogFragment this_run = this.owner;
        int i = RatingDialogFragment.initialValue;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        EventReporter.Companion.logEvent(RatePopupEvent.OpenStore);
        // requireContext throws if the fragment is detached; the event is already logged by then,
        // but the dialog is not dismissed.
        IntentUtils.openStore(this_run.requireContext().getPackageName());
        this_run.dismissInternal(false, false);
    }
}
