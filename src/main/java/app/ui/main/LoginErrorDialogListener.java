package app.ui.main;

import app.dialog2.ConfirmIapDialog;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

/**
 * Shown after a login error. Confirm starts sign-in again, and cancel does not retry.
 */
public final class LoginErrorDialogListener implements ConfirmIapDialog.ConfirmIapListener {
    public final MainActivity activity;

    public LoginErrorDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCancel(j.o.b.l_2 dialog) {
        dialog.Q0(false, false);
    }

    @Override
    public void onConfirm(j.o.b.l_2 dialog) {
        dialog.Q0(false, false);
        this.activity.getSignInHelper().signIn();
    }
}
