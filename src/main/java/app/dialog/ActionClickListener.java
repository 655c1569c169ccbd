/*
 * Handles a tap on a SuccessDialogFragment view. It runs the fragment's onDismiss callback if one
 * is set, clears it, and then closes the fragment through dismissInternal.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final SuccessDialogFragment owner;
    public ActionClickListener(SuccessDialogFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        SuccessDialogFragment this_run = this.owner;
        SuccessDialogFragment.SuccessDialogFragmentCompanion successDialogFragmentCompanion = SuccessDialogFragment.Companion;
        // Fails with an exception when the owner is null, before any callback runs.
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        Function0<Unit> function0 = this_run.onDismiss;
        if (function0 != null) {
            function0.invoke();
        }
        // Cleared so onDestroy does not run the callback a second time.
        this_run.onDismiss = null;
        // The callback has already run at this point, so it runs before the fragment is closed.
        this_run.dismissInternal(false, false);
    }
}
