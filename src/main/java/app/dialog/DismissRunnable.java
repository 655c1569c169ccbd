/*
 * Dismisses an IntroDialogFragment when run. Because it is a Runnable, it can be handed to a
 * Handler or view to close the dialog later.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissRunnable implements Runnable {

    public final IntroDialogFragment owner;

    public DismissRunnable(
        IntroDialogFragment owner
    ) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        IntroDialogFragment this_run = this.owner;
        int i = IntroDialogFragment.initialValue;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        this_run.dismiss();
    }
}
