/*
 * Button handler for the email_error dialog that LoginStateObserver shows. Cancel only closes the
 * dialog. Confirm closes it and then launches the activity's sign-in flow again through its
 * sign-in helper.
 */
package app.ui.main;

import androidx.fragment.app.DialogFragment;
import app.dialog2.ConfirmIapDialog;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public final class EmailErrorDialogListener implements ConfirmIapDialog.ConfirmIapListener {
    public final MainActivity activity;

    public EmailErrorDialogListener(MainActivity mainActivity) {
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
