/*
 * Turns each LoginState posted to it into a ConfirmIapDialog, each with its own listener and
 * fragment tag. The instanceof chain checks the states in a fixed order, and any other state shows
 * nothing. The EmailState and ErrorState branches sign the user out before their dialog appears,
 * so confirming starts sign-in again from a signed-out state.
 */
package app.ui.main;

import android.os.Bundle;

import app.billing.LoginState;
import app.dialog2.ConfirmIapDialog;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import androidx.lifecycle.Observer;

public final class LoginStateObserver implements Observer {
    public final MainActivity activity;

    public LoginStateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object o) {
        MainActivity mainActivity = this.activity;
        LoginState loginState = (LoginState) o;
        if (loginState instanceof LoginState.Idle) {
            // Idle shows the vip_expired dialog, whose confirm opens the purchase screen.
            ConfirmIapDialog.newInstance(new VipExpireDialogListener(mainActivity)).show(mainActivity.getSupportFragmentManager(), "vip_expired");
        } else if (loginState instanceof LoginState.EmailState) {
            mainActivity.getSignInHelper().signOut();
            ConfirmIapDialog newInstance = ConfirmIapDialog.newInstance(new EmailErrorDialogListener(mainActivity));
            Bundle bundle = new Bundle();
            // The state's email is passed as the "email" argument and set before show, so the
            // fragment has it when it is created.
            bundle.putString("email", ((LoginState.EmailState) loginState).email);
            newInstance.setArguments(bundle);
            newInstance.show(mainActivity.getSupportFragmentManager(), "email_error");
        } else if (loginState instanceof LoginState.Loading) {
            // Loading shows the get_vip_error dialog, which can only be dismissed.
            ConfirmIapDialog.newInstance(new GetVipErrorDialogListener()).show(mainActivity.getSupportFragmentManager(), "get_vip_error");
        } else if (loginState instanceof LoginState.ErrorState) {
            mainActivity.getSignInHelper().signOut();
            ConfirmIapDialog.newInstance(new LoginErrorDialogListener(mainActivity)).show(mainActivity.getSupportFragmentManager(), "login_error");
        } else if (loginState instanceof LoginState.Done) {
            // Done shows the invite_login dialog, whose confirm launches sign-in.
            ConfirmIapDialog.newInstance(new InviteLoginDialogListener(mainActivity)).show(mainActivity.getSupportFragmentManager(), "invite_login");
        }
    }
}
