/*
 * Handles the cancel tap in a ConfirmDialogFragment. It runs onCancel if one is set, then
 * dismisses only when outsideCancelable is true.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryDismissClickListener implements View.OnClickListener {
    public final ConfirmDialogFragment owner;
    public SecondaryDismissClickListener(ConfirmDialogFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        ConfirmDialogFragment this_run = this.owner;
        ConfirmDialogFragment.ConfirmDialogFragmentCompanion confirmDialogFragmentCompanion = ConfirmDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        Function0<Unit> function0 = this_run.onCancel;
        if (function0 != null) {
            function0.invoke();
        }
        // Mirrors DismissClickListener: when outsideCancelable is false, the callback runs but the
        // dialog stays open.
        if (this_run.outsideCancelable) {
            this_run.dismiss();
        }
    }
}
