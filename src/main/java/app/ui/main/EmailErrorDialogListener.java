package app.ui.main;

import app.dialog2.ConfirmIapDialog;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

/**
 * Shown for the email state after sign-out. Confirm starts sign-in again, and cancel leaves the
 * user signed out.
 */
public final class EmailErrorDialogListener implements ConfirmIapDialog.ConfirmIapListener {
    public final MainActivity activity;

    public EmailErrorDialogListener(MainActivity mainActivity) {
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
