// Stand-in for Google Sign-In (play-services-auth), a host service not rebuilt here: only the members the app calls.
// Nobody is signed in until a sign-in result carrying an account comes back (a test delivers one); the account is
// then kept in shared preferences, as the real library keeps it, until signOut.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    /** The sign-in screen's intent; no activity answers it here, so only a delivered result signs in. */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .setPackage(context.getPackageName())
                .putExtra("serverClientId", options.getServerClientId());
    }

    public Task<Void> signOut() {
        GoogleSignIn.clearAccount(context);
        return Tasks.forResult(null);
    }
}
