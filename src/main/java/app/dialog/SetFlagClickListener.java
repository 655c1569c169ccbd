/*
 * Handles a tap on a MoreAppDialog view by setting adRequested to true and closing the dialog with
 * dismissInternal(false, false).
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SetFlagClickListener implements View.OnClickListener {
    public final MoreAppDialog owner;
    public SetFlagClickListener(MoreAppDialog moreAppDialog) {
        this.owner = moreAppDialog;
    }
    @Override
    public final void onClick(View view) {
        MoreAppDialog this_run = this.owner;
        MoreAppDialog.MoreAppDialogCompanion companion = MoreAppDialog.Companion;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        // The flag is set before the dialog is closed, and onDismiss is not invoked here.
        this_run.adRequested = true;
        this_run.dismissInternal(false, false);
    }
}
