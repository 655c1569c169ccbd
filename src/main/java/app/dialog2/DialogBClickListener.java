/*
 * Handles the cancel tap on a PurchaseVipDialog by calling onCancel on the dialog's listener, if
 * one is set, and then dismissing the dialog.
 */
package app.dialog2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogBClickListener implements View.OnClickListener {
    public final PurchaseVipDialog dialog;

    @Override
    public final void onClick(View view) {
        PurchaseVipDialog dialog = this.dialog;
        int i = PurchaseVipDialog.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        PurchaseVipDialog.PurchaseVipListener purchaseVipListener = dialog.listener;
        if (purchaseVipListener != null) {
            purchaseVipListener.onCancel(dialog);
        }
        // Dismissal happens even when no listener is set, and only after the callback, so the
        // listener still sees the dialog open.
        dialog.dismiss();
    }

    public DialogBClickListener(PurchaseVipDialog dialog) {
        this.dialog = dialog;
    }
}
