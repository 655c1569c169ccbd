/*
 * Dismisses an IntroDialogFragment on tap, with no callback or event. It does the same as
 * DismissRunnable, but as a click listener.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDismissClickListener implements View.OnClickListener {

    public final IntroDialogFragment owner;

    public RatingDismissClickListener(
        IntroDialogFragment owner
    ) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        IntroDialogFragment this_run = this.owner;
        int i = IntroDialogFragment.initialValue;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        this_run.dismiss();
    }
}
