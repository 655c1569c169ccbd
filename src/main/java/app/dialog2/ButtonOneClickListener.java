/*
 * Handles taps on a ConfirmIapDialog's first button by passing the dialog to its listener's
 * onConfirm.
 */
package app.dialog2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonOneClickListener implements View.OnClickListener {
    public final ConfirmIapDialog fragment;

    @Override
    public final void onClick(View view) {
        ConfirmIapDialog fragment = this.fragment;
        int i = ConfirmIapDialog.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The listener is read on every tap, so one set after this handler was attached is still
        // used; with none set the tap does nothing, and this handler never dismisses the dialog.
        ConfirmIapDialog.ConfirmIapListener confirmIapListener = fragment.listener;
        if (confirmIapListener != null) {
            confirmIapListener.onConfirm(fragment);
        }
    }

    public ButtonOneClickListener(ConfirmIapDialog fragment) {
        this.fragment = fragment;
    }
}
