/*
 * Button handler for the invite_login dialog that LoginStateObserver shows for the Done state.
 * Cancel only closes the dialog. Confirm closes it and launches the activity's sign-in flow.
 */
package app.ui.main;

import androidx.fragment.app.DialogFragment;
import app.dialog2.ConfirmIapDialog;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public final class InviteLoginDialogListener implements ConfirmIapDialog.ConfirmIapListener {
    public final MainActivity activity;

    public InviteLoginDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCancel(DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(DialogFragment dialog) {
        dialog.dismiss();
        this.activity.getSignInHelper().launchSignIn();
    }
}
