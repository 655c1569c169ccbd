/*
 * Closes a FeedbackDialog when its OK button is tapped, with no callback and no logging.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {

    public final FeedbackDialog owner;

    public CancelClickListener(
        FeedbackDialog owner
    ) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        FeedbackDialog this_run = this.owner;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        // The owner is null-checked just before dismissInternal(false, false) closes the dialog.
        this_run.dismissInternal(false, false);
    }
}
