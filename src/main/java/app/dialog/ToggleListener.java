/*
 * Saves a compound button's new checked state through the ConfirmDialogFragment's AppStorage each
 * time the user toggles it.
 */
package app.dialog;

import android.widget.CompoundButton;

import app.cache.preferences.AppStorage;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final ConfirmDialogFragment dialog;

    public ToggleListener(
        ConfirmDialogFragment dialog
    ) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ConfirmDialogFragment this_run = this.dialog;
        ConfirmDialogFragment.ConfirmDialogFragmentCompanion companion = ConfirmDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        AppStorage storage = this_run.listener;
        // A null listener means storage was never set. Kotlin's uninitialized-property exception
        // for "storage" is thrown, and nothing is saved.
        if (storage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storage");
            throw null;
        }
        // z is the new checked state passed in by the button.
        storage.saveCheckedState(z);
    }
}
