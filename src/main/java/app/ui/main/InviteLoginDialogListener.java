package app.ui.main;

import app.dialog2.ConfirmIapDialog;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

/**
 * Invites the user to log in. Confirm starts sign-in, and cancel does not.
 */
public final class InviteLoginDialogListener implements ConfirmIapDialog.ConfirmIapListener {
    public final MainActivity activity;

    public InviteLoginDialogListener(MainActivity mainActivity) {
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
