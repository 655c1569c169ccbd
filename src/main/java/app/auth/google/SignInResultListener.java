/*
 * Turns the activity result of the Google sign-in screen into callback calls on the owning
 * GoogleSignInHelper. A RESULT_OK result is parsed into a sign-in task; a present account triggers
 * onSuccess, while a missing account or any thrown exception triggers onConnectSocialFailure. Any
 * other result code is reported as a failure with a null error.
 */
package app.auth.google;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SignInResultListener implements ActivityResultCallback {
    public final GoogleSignInHelper helper;

    public SignInResultListener(GoogleSignInHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onActivityResult(Object obj) {
        GoogleSignInHelper helper = this.helper;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        // -1 is Activity.RESULT_OK; cancelled or other codes skip parsing entirely.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            Intrinsics.checkNotNullExpressionValue(task, "task");
            try {
                // getResult throws when the task failed, so failed sign-ins usually land in the
                // catch below rather than the else branch.
                GoogleSignInAccount result = task.getResult(ApiException.class);
                if (task.isSuccessful() && result != null) {
                    SignInCallback callback2 = helper.callback;
                    if (callback2 != null) {
                        callback2.onSuccess();
                    }
                } else {
                    // Reached when no account came back; this path also signs out, unlike the
                    // catch path.
                    SignInCallback callback3 = helper.callback;
                    if (callback3 != null) {
                        callback3.onConnectSocialFailure(task.getException());
                    }
                    helper.signOut();
                }
            } catch (Exception e2) {
                SignInCallback callback4 = helper.callback;
                if (callback4 != null) {
                    callback4.onConnectSocialFailure(e2);
                }
                Timber.e(e2);
            }
        } else {
            SignInCallback callback5 = helper.callback;
            if (callback5 != null) {
                // A null error tells the callback the screen ended without RESULT_OK, such as when
                // the user backed out.
                callback5.onConnectSocialFailure(null);
            }
        }
    }

}
