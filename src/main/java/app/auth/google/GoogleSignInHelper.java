/*
 * Wraps Google Sign-In for one activity: it registers an activity-result launcher, builds a
 * sign-in client, and starts the sign-in screen when asked. The constructor registers
 * SignInResultListener as the result callback, so every sign-in result reaches that listener,
 * which reports to the public callback field and may call signOut. launchSignIn is synchronized
 * and debounced through lastLaunchTime; it signs out any cached account first, then fires the
 * sign-in intent. Because registerForActivityResult must run before the activity reaches STARTED,
 * the helper has to be constructed while the activity is being created.
 */
package app.auth.google;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

/**
 * Holds the activity weakly so the helper does not keep it alive; mGoogleSignInClient is built
 * in the constructor for the app id, before launchSignIn or signOut use it.
 */
public final class GoogleSignInHelper {
    public final WeakReference<AppCompatActivity> activityRef;
    /**
     * Set from outside; the listener null-checks it before every call, so with no callback set,
     * results are dropped.
     */
    public SignInCallback callback;
    public ActivityResultLauncher<Intent> launcher;
    public GoogleSignInClient mGoogleSignInClient;
    /**
     * Time of the last accepted launch in epoch milliseconds; shared by every launchSignIn call
     * under the object's lock.
     */
    public long lastLaunchTime;

    public GoogleSignInHelper(AppCompatActivity activity, String appId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activityRef = new WeakReference<>(activity);
        // Starting at construction time means a launchSignIn call within the first second after
        // construction is ignored too.
        this.lastLaunchTime = System.currentTimeMillis();
        ActivityResultContract<Intent, ActivityResult> launchContract = new ActivityResultContracts.StartActivityForResult();

        // The listener keeps a strong reference to this helper so it can read callback and call
        // signOut when a result arrives.
        ActivityResultCallback<ActivityResult> callBack = new SignInResultListener(this);
        ActivityResultLauncher<Intent> launcher = activity.registerForActivityResult(launchContract, callBack);
        Intrinsics.checkNotNullExpressionValue(launcher, "activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->\n                if (result.resultCode == Activity.RESULT_OK) {\n                    val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)\n                    handleSignInGgResult(task)\n                } else {\n                    callback?.onConnectSocialFailure(null)\n                }\n            }");
        this.launcher = launcher;
        // The id token the subscription server checks is requested for this app id.
        this.mGoogleSignInClient = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(appId).requestEmail().build());
    }

    public void launchSignIn() {
        synchronized (this) {
            long now = System.currentTimeMillis();
            // Ignore repeated launches within one second.
            if (now - this.lastLaunchTime < 1000) {
                return;
            }
            // Only accepted launches move the timestamp: after a launch at 10,000 ms, calls at
            // 10,400 and 10,900 return early and one at 11,000 goes through.
            this.lastLaunchTime = now;
            AppCompatActivity activity = this.activityRef.get();
            // The timestamp is already updated here, so a call made after the activity was
            // collected still blocks launches for the next second.
            if (activity == null) {
                return;
            }
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
            // Clearing the cached account makes the sign-in intent ask for an account again
            // instead of reusing the last one.
            if (account != null) {
                signOut();
            }
            GoogleSignInClient signInClient = this.mGoogleSignInClient;
            if (signInClient == null) {
                // Only reached if the public field was set to null; this call always throws, so
                // the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
                throw null;
            }
            Intent signInIntent = signInClient.getSignInIntent();
            Intrinsics.checkNotNullExpressionValue(signInIntent, "mGoogleSignInClient.signInIntent");
            ActivityResultLauncher<Intent> launcher = this.launcher;
            // The result comes back through SignInResultListener.onActivityResult.
            launcher.launch(signInIntent, null);
        }
    }

    /**
     * Signs out through the same client; fails with UninitializedPropertyAccessException if the
     * client field is null.
     */
    public void signOut() {
        GoogleSignInClient client = this.mGoogleSignInClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
            throw null;
        }
        client.signOut();
    }
}
