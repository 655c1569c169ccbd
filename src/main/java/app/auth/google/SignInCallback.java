/*
 * Receives the outcome of a sign-in started by GoogleSignInHelper.
 */
package app.auth.google;

public interface SignInCallback {
    void onSuccess() throws Exception;
    void onConnectSocialFailure(Throwable error);
}
