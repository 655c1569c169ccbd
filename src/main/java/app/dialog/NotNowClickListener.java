/*
 * Handles the rating dialog's "not now" choice. It records a ClickedNotNow analytics event and
 * dismisses the dialog without storing any rating.
 */
package app.dialog;

import android.view.View;

import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.RatePopupEvent;

public final class NotNowClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    public NotNowClickListener(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }

    @Override
    public final void onClick(View view) {
        RatingDialog ratingDialog = this.dialog;
        int i = RatingDialog.initialValue;
        EventReporter.INSTANCE.trackEvent(RatePopupEvent.ClickedNotNow);
        ratingDialog.dismiss();
    }
}
