/*
 * Closes a SuccessDialogFragment on tap. It first runs and clears the onDismiss callback, but only
 * when the fragment's isSuccessful flag is true.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConditionalClickListener implements View.OnClickListener {
    public final SuccessDialogFragment owner;
    public ConditionalClickListener(SuccessDialogFragment successDialogFragment) {
        this.owner = successDialogFragment;
    }
    @Override
    public final void onClick(View view) {
        SuccessDialogFragment this_run = this.owner;
        SuccessDialogFragment.SuccessDialogFragmentCompanion successDialogFragmentCompanion = SuccessDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        // When isSuccessful is false, the dialog is dismissed without running the callback, and
        // onDismiss is left as it was.
        if (this_run.isSuccessful) {
            Function0<Unit> function0 = this_run.onDismiss;
            if (function0 != null) {
                function0.invoke();
            }
            // Cleared so onDestroy does not run the callback a second time.
            this_run.onDismiss = null;
            // Both branches use dismiss(), not the dismissInternal call that ActionClickListener
            // uses.
            this_run.dismiss();
            return;
        }
        this_run.dismiss();
    }
}
