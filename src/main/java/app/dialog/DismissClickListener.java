/*
 * Handles the confirm tap in a ConfirmDialogFragment. It runs onConfirm if one is set, then
 * dismisses only when outsideCancelable is true.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final ConfirmDialogFragment owner;
    public DismissClickListener(ConfirmDialogFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        ConfirmDialogFragment this_run = this.owner;
        ConfirmDialogFragment.ConfirmDialogFragmentCompanion confirmDialogFragmentCompanion = ConfirmDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        Function0<Unit> function0 = this_run.onConfirm;
        if (function0 != null) {
            function0.invoke();
        }
        // When outsideCancelable is false, the dialog stays open after the callback, and closing
        // it is left to other code.
        if (this_run.outsideCancelable) {
            this_run.dismiss();
        }
    }
}
