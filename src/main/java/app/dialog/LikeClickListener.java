/*
 * Handles the like tap in an InviteRateDialogFragment. It shows a new RatingDialog, logs
 * RatePopupEvent.ClickedLike, and then closes the invite dialog.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.dialog.BaseDialogFragment;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.RatePopupEvent;
import kotlin.jvm.internal.Intrinsics;

public final class LikeClickListener implements View.OnClickListener {
    public final InviteRateDialogFragment owner;
    public LikeClickListener(InviteRateDialogFragment inviteRateDialogFragment) {
        this.owner = inviteRateDialogFragment;
    }
    @Override
    public final void onClick(View view) {
        InviteRateDialogFragment this_run = this.owner;
        int i = InviteRateDialogFragment.initialValue;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        BaseDialogFragment create = new RatingDialog();
        // The RatingDialog goes on the activity's support fragment manager, not this fragment's,
        // so it stays after this dialog closes. requireActivity throws if the fragment is
        // detached, and then nothing is shown or logged.
        FragmentManager t = this_run.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(t, "requireActivity().supportFragmentManager");
        // The class name is the tag the RatingDialog is shown under.
        create.show2(t, RatingDialog.class.getName());
        EventReporter.Companion.logEvent(RatePopupEvent.ClickedLike);
        this_run.dismissInternal(false, false);
    }
}
