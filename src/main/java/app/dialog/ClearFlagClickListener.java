/*
 * Handles a tap on a MoreAppDialog view by clearing its adRequested flag and then running its
 * onDismiss callback if one is set.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClearFlagClickListener implements View.OnClickListener {
    public final MoreAppDialog owner;
    public ClearFlagClickListener(MoreAppDialog moreAppDialog) {
        this.owner = moreAppDialog;
    }
    @Override
    public final void onClick(View view) {
        MoreAppDialog this_run = this.owner;
        MoreAppDialog.MoreAppDialogCompanion companion = MoreAppDialog.Companion;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        // Unlike SetFlagClickListener, this listener does not close the dialog and leaves
        // onDismiss set, so a second tap runs the callback again.
        this_run.adRequested = false;
        Function0<Unit> function0 = this_run.onDismiss;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
