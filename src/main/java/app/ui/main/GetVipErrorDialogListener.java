/*
 * Handler for the get_vip_error dialog. Both buttons only dismiss the dialog, with no further
 * action, sign-in or purchase step.
 */
package app.ui.main;

import androidx.fragment.app.DialogFragment;
import app.dialog2.ConfirmIapDialog;

public final class GetVipErrorDialogListener implements ConfirmIapDialog.ConfirmIapListener {
    @Override
    public void onCancel(DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(DialogFragment dialog) {
        dialog.dismiss();
    }
}
