/*
 * Handles the dislike tap in an InviteRateDialogFragment. It logs RatePopupEvent.ClickedDislike
 * and closes the dialog without opening anything else, unlike LikeClickListener.
 */
package app.dialog;

import android.view.View;

import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.RatePopupEvent;
import kotlin.jvm.internal.Intrinsics;

public final class DislikeClickListener implements View.OnClickListener {
    public final InviteRateDialogFragment owner;
    public DislikeClickListener(InviteRateDialogFragment inviteRateDialogFragment) {
        this.owner = inviteRateDialogFragment;
    }
    @Override
    public final void onClick(View view) {
        InviteRateDialogFragment this_run = this.owner;
        int i = InviteRateDialogFragment.initialValue;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        // The event is logged before dismissInternal closes the dialog.
        EventReporter.Companion.logEvent(RatePopupEvent.ClickedDislike);
        this_run.dismissInternal(false, false);
    }
}
