// Stand-in for Google Sign-In (play-services-auth), a host service not rebuilt here: only the members the app calls.
// Nobody is signed in until a sign-in result carrying an account comes back (a test delivers one); the account is
// then kept in shared preferences, as the real library keeps it, until signOut.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The extra of a sign-in result that carries the account. */
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED. */
    private static final int SIGN_IN_CANCELLED = 12501;
    private static final String PREFS = "com.google.android.gms.signin";
    /** Where a returned account is kept (the real library's sign-in screen keeps it itself). */
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        appContext = context.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains("id")) {
            return null;
        }
        String photo = prefs.getString("photoUrl", null);
        return new GoogleSignInAccount(prefs.getString("id", null), prefs.getString("idToken", null),
                prefs.getString("email", null), prefs.getString("displayName", null),
                photo == null ? null : Uri.parse(photo));
    }

    /** Reads a sign-in result: with an account it is kept as the signed-in one, else the sign-in was cancelled. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        if (appContext != null) {
            saveAccount(appContext, account);
        }
        return Tasks.forResult(account);
    }

    static void saveAccount(Context context, GoogleSignInAccount account) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("id", account.getId())
                .putString("idToken", account.getIdToken())
                .putString("email", account.getEmail())
                .putString("displayName", account.getDisplayName())
                .putString("photoUrl", account.getPhotoUrl() == null ? null : account.getPhotoUrl().toString())
                .apply();
    }

    static void clearAccount(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
