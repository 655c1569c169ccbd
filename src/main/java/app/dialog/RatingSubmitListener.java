/*
 * Handles submission of the rating dialog. A rating below five opens a FeedbackDialog seeded with
 * that rating. Five stars or more opens RatingDialogFragment and marks the user as having rated in
 * AppStorage. In both branches the star count is then logged to analytics, the raw rating is
 * stored, and the dialog is dismissed.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.cache.preferences.AppStorage;
import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.RatePopupEvent;

import com.hd.hdvideo.wallpaper.ui.custom.RatingBar;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

public final class RatingSubmitListener implements View.OnClickListener {
    public final RatingDialog dialog;

    public RatingSubmitListener(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }

    @Override
    public final void onClick(View view) {
        RatingDialog ratingDialog = this.dialog;
        int i = RatingDialog.initialValue;
        RatingBar ratingBar = ratingDialog.ratingBar;
        // Ratings 0 through 4 lead to feedback, and any value of 5 or more takes the else branch.
        if (ratingBar.getRating() < 5) {
            RatingBar ratingBar2 = ratingDialog.ratingBar;
            int rating = ratingBar2.getRating();
            FeedbackDialog feedbackDialog = new FeedbackDialog(rating);
            FragmentManager fragmentManager = ratingDialog.requireActivity().getSupportFragmentManager();
            KClass kClass = Reflection.getOrCreateKotlinClass(FeedbackDialog.class);
            // The dialog's fully qualified Java class name is used as its fragment tag.
            String name = JvmClassMappingKt.getJavaClass(kClass).getName();
            feedbackDialog.showDialog(fragmentManager, name);
            EventReporter.INSTANCE.trackEvent(RatePopupEvent.ShowFeedback);
        } else {
            RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
            FragmentManager fragmentManager = ratingDialog.requireActivity().getSupportFragmentManager();
            KClass kClass = Reflection.getOrCreateKotlinClass(RatingDialogFragment.class);
            String name = JvmClassMappingKt.getJavaClass(kClass).getName();
            ratingDialogFragment.showDialog(fragmentManager, name);
            AppStorage appStorage = ratingDialog.ratingListener;
            // Only the top-rating branch sets hasRated, and a lower rating leaves it as it was.
            appStorage.setHasRated(true);
        }
        EventReporter eventReporter = EventReporter.INSTANCE;
        RatingBar ratingBar3 = ratingDialog.ratingBar;
        Integer valueOf = ratingBar3.getRating();
        if (valueOf != null) {
            // the reported star count is kept within 1..5
            int stars = RangesKt.coerceIn(valueOf.intValue(), new IntRange(1, 5));
            // The clamped count is sent both as an int parameter of a named event and as one of
            // the five RatePopupEvent values below.
            AnalyticsTracker.instance.logIntEvent("e2_rate_popup_rate", new Pair<>("rate_star", Integer.valueOf(stars)));
            if (stars == 1) {
                eventReporter.logEvent(RatePopupEvent.Rated1Star);
            } else if (stars == 2) {
                eventReporter.logEvent(RatePopupEvent.Rated2Star);
            } else if (stars == 3) {
                eventReporter.logEvent(RatePopupEvent.Rated3Star);
            } else if (stars == 4) {
                eventReporter.logEvent(RatePopupEvent.Rated4Star);
            } else if (stars == 5) {
                eventReporter.logEvent(RatePopupEvent.Rated5Star);
            }
        }
        AppStorage appStorage2 = ratingDialog.ratingListener;
        RatingBar ratingBar4 = ratingDialog.ratingBar;
        // The stored rating is the raw bar value, not the clamped one, so a rating of 0 is saved
        // as 0.
        appStorage2.setRating(ratingBar4.getRating());
        ratingDialog.dismiss();
    }
}
