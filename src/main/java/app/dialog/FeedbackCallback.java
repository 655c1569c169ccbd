/*
 * Lets a generated dependency component inject into a RatingDialog;
 * HiltDialogBaseWithCallback.injectOnce calls it.
 */
package app.dialog;

public interface FeedbackCallback {
    void attachFeedback(RatingDialog feedbackDialog);
}
