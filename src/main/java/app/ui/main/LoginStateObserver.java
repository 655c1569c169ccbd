package app.ui.main;

import android.os.Bundle;

import app.billing.LoginState;
import app.dialog2.ConfirmIapDialog;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import j.s.v;

/**
 * Maps each login state to one dialog with its own tag. A state not listed shows nothing.
 */
public final class LoginStateObserver implements v {
    public final MainActivity activity;

    public LoginStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void d(Object o) {
        MainActivity mainActivity = this.activity;
        LoginState loginState = (LoginState) o;
        if (loginState instanceof LoginState.Idle) {
            ConfirmIapDialog.newInstance(new VipExpireDialogListener(mainActivity)).V0(mainActivity.t(), "vip_expired");
        } else if (loginState instanceof LoginState.EmailState) {
            // Signs out before showing the dialog, so confirming starts a fresh sign-in. The error
            // state below does the same.
            mainActivity.getSignInHelper().signOut();
            ConfirmIapDialog newInstance = ConfirmIapDialog.newInstance(new EmailErrorDialogListener(mainActivity));
            Bundle bundle = new Bundle();
            // The email is put in a Bundle handed to the dialog before it is shown.
            bundle.putString("email", ((LoginState.EmailState) loginState).email);
            newInstance.F0(bundle);
            newInstance.V0(mainActivity.t(), "email_error");
        } else if (loginState instanceof LoginState.Loading) {
            ConfirmIapDialog.newInstance(new GetVipErrorDialogListener()).V0(mainActivity.t(), "get_vip_error");
        } else if (loginState instanceof LoginState.ErrorState) {
            mainActivity.getSignInHelper().signOut();
            ConfirmIapDialog.newInstance(new LoginErrorDialogListener(mainActivity)).V0(mainActivity.t(), "login_error");
        } else if (loginState instanceof LoginState.Done) {
            ConfirmIapDialog.newInstance(new InviteLoginDialogListener(mainActivity)).V0(mainActivity.t(), "invite_login");
        }
    }
}
