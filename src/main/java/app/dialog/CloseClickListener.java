/*
 * Closes a RatingDialogFragment when its close view is tapped, using dismissInternal(false, false)
 * after a null check on the owner.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {

    public final RatingDialogFragment owner;

    public CloseClickListener(
        RatingDialogFragment owner
    ) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        RatingDialogFragment this_run = this.owner;
        int i = RatingDialogFragment.initialValue;
        Intrinsics.checkNotNullParameter(this_run, "this$0");

        // No callback or event is sent before closing.
        this_run.dismissInternal(false, false);
    }
}
