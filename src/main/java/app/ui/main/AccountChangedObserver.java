/*
 * Keeps the side menu in step with the observed Google sign-in account. Each update casts the
 * value to a GoogleSignInAccount. A non-null account calls the activity's onSignedIn, toggles the
 * login and user rows, loads the photo and shows the display name. A null account toggles the rows
 * the other way and resets the avatar to the bundled drawable. Every view is looked up again in
 * the binding's left menu on each change, so the observer keeps no state beyond the activity.
 */
package app.ui.main;

import com.bumptech.glide.Glide;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.MainLayoutBinding;
import app.ui.bindingadapter.AppExtensionsKt;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.imageview.ShapeableImageView;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import androidx.lifecycle.Observer;

public final class AccountChangedObserver implements Observer {
    public final MainActivity activity;

    public AccountChangedObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object o) {
        MainActivity mainActivity = this.activity;
        // The cast accepts null, and null is the signed-out case handled after the if block.
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) o;
        // Signed in (a true flag hides): the login row loginContainerView hides, the avatar row shows. The signed-out
        // branch below does the opposite.
        if (googleSignInAccount != null) {
            mainActivity.onSignedIn();
            LinearLayout linearLayout = (LinearLayout) ((MainLayoutBinding) mainActivity.getDataBinding()).leftMenu.findViewById(R.id.loginContainerView);
            AppExtensionsKt.setViewVisibleOrGone(linearLayout, true);
            LinearLayout linearLayout2 = (LinearLayout) ((MainLayoutBinding) mainActivity.getDataBinding()).leftMenu.findViewById(R.id.userContainerView);
            AppExtensionsKt.setViewVisibleOrGone(linearLayout2, false);
            // The photo URL is optional; when it is null this branch leaves the avatar image as it
            // was.
            Uri photoUrl = googleSignInAccount.getPhotoUrl();
            if (photoUrl != null) {
                // Loads the account photo into the menu avatar
                Glide.with(mainActivity).load(photoUrl).into((ShapeableImageView) ((MainLayoutBinding) mainActivity.getDataBinding()).leftMenu.findViewById(R.id.avatar));
            }
            ((TextView) ((MainLayoutBinding) mainActivity.getDataBinding()).leftMenu.findViewById(R.id.nameTv)).setText(googleSignInAccount.getDisplayName());
            // Returning here stops the signed-out changes below from running for a signed-in
            // account.
            return;
        }
        // With no account the two rows get the opposite flags, and the avatar is reset so a photo
        // loaded for an earlier account does not stay.
        LinearLayout linearLayout3 = (LinearLayout) ((MainLayoutBinding) mainActivity.getDataBinding()).leftMenu.findViewById(R.id.loginContainerView);
        AppExtensionsKt.setViewVisibleOrGone(linearLayout3, false);
        LinearLayout linearLayout4 = (LinearLayout) ((MainLayoutBinding) mainActivity.getDataBinding()).leftMenu.findViewById(R.id.userContainerView);
        AppExtensionsKt.setViewVisibleOrGone(linearLayout4, true);
        ((ShapeableImageView) ((MainLayoutBinding) mainActivity.getDataBinding()).leftMenu.findViewById(R.id.avatar)).setImageResource(R.drawable.ic_avatar);
    }
}
