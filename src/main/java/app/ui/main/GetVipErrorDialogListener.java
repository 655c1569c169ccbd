package app.ui.main;

import app.dialog2.ConfirmIapDialog;

/**
 * Confirm and cancel behave the same, and neither takes further action.
 */
public final class GetVipErrorDialogListener implements ConfirmIapDialog.ConfirmIapListener {
    @Override
    public void onCancel(j.o.b.l_2 dialog) {
        dialog.Q0(false, false);
    }

    @Override
    public void onConfirm(j.o.b.l_2 dialog) {
        dialog.Q0(false, false);
    }
}
