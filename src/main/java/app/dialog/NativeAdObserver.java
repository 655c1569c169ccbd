/*
 * Fills the native ad view in a SuccessDialogFragment each time the observed LiveData delivers a
 * NativeAd. onChanged finds the NativeAdView inside the nativeAdDialog frame and registers its
 * media, headline, call-to-action, icon, star and advertiser views. It then copies the ad's assets
 * into those views, toggles each view by whether the asset exists, and binds the ad with
 * setNativeAd. ObserveAdRunnable creates it and registers it on the dialog.
 */
package app.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.ui.bindingadapter.AppExtensionsKt;
import app.ui.dialog.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.hd.hdvideo.wallpaper.R;

/**
 * Implements the raw Observer type, so onChanged receives Object and casts it to NativeAd; any
 * other value type fails with ClassCastException.
 */
public final class NativeAdObserver<T> implements Observer {
    public final SuccessDialogFragment dialog;
    public NativeAdObserver(SuccessDialogFragment successDialogFragment) {
        this.dialog = successDialogFragment;
    }
    @Override
    public void onChanged(Object obj) {
        NativeAd nativeAd = (NativeAd) obj;
        BaseDialogFragment dialog = this.dialog;
        SuccessDialogFragment.SuccessDialogFragmentCompanion successDialogFragmentCompanion = SuccessDialogFragment.Companion;

        NativeAdView nativeView = null;
        // rootView is null when the dialog has no view, and then nothing is bound.
        View view = dialog.rootView;
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.nativeAdDialog);
            if (frameLayout != null) {
                nativeView = (NativeAdView) frameLayout.findViewById(R.id.nativeAdView);
            }
        }
        // A null ad or a missing view ends the call without touching any view.
        if (nativeView == null || nativeAd == null) {
            return;
        }
        // The asset views are registered first, so the setNativeAd call at the end applies to
        // them.
        nativeView.setMediaView((MediaView) nativeView.findViewById(R.id.adMedia));
        nativeView.setHeadlineView((TextView) nativeView.findViewById(R.id.adHeadline));
        nativeView.setCallToActionView((MaterialButton) nativeView.findViewById(R.id.adCallToAction));
        nativeView.setIconView((ShapeableImageView) nativeView.findViewById(R.id.adAppIcon));

        View headlineView = nativeView.getHeadlineView();
        TextView textView = null;
        // The instanceof check also rejects null, so a missing headline view is skipped.
        if (headlineView instanceof TextView) {
            textView = (TextView) headlineView;
        }
        if (textView != null) {
            textView.setText(nativeAd.getHeadline());
        }

        // setViewVisibleOrGone gets true when the ad has no call to action and false when it has
        // one. The button text is set only in the second case.
        if (nativeAd.getCallToAction() == null) {
            MaterialButton callToActionView = (MaterialButton) nativeView.findViewById(R.id.adCallToAction);
            Intrinsics.checkNotNullExpressionValue(callToActionView, "nativeView.adCallToAction");
            AppExtensionsKt.setViewVisibleOrGone(callToActionView, true);
        } else {
            MaterialButton callToActionView2 = (MaterialButton) nativeView.findViewById(R.id.adCallToAction);
            Intrinsics.checkNotNullExpressionValue(callToActionView2, "nativeView.adCallToAction");
            AppExtensionsKt.setViewVisibleOrGone(callToActionView2, false);
            ((MaterialButton) nativeView.findViewById(R.id.adCallToAction)).setText(nativeAd.getCallToAction());
        }

        // The icon is fetched again in the else branch, so checkNotNull guards that second result.
        if (nativeAd.getIcon() == null) {
            ShapeableImageView adAppIcon = (ShapeableImageView) nativeView.findViewById(R.id.adAppIcon);
            Intrinsics.checkNotNullExpressionValue(adAppIcon, "nativeView.adAppIcon");
            AppExtensionsKt.setViewVisibleOrGone(adAppIcon, true);
        } else {
            AppCompatImageView adAppIcon2 = (ShapeableImageView) nativeView.findViewById(R.id.adAppIcon);
            NativeAd.Image icon = nativeAd.getIcon();
            Intrinsics.checkNotNull(icon);
            adAppIcon2.setImageDrawable(icon.getDrawable());
            ShapeableImageView adAppIcon3 = (ShapeableImageView) nativeView.findViewById(R.id.adAppIcon);
            Intrinsics.checkNotNullExpressionValue(adAppIcon3, "nativeView.adAppIcon");
            AppExtensionsKt.setViewVisibleOrGone(adAppIcon3, false);
        }
        nativeView.setStarRatingView((RatingBar) nativeView.findViewById(R.id.adStars));
        nativeView.setAdvertiserView((TextView) nativeView.findViewById(R.id.adAdvertiser));

        // With no star rating, the stars get true and the advertiser line is shown only when its
        // text is not blank. With a rating, the stars get false and the advertiser is hidden and
        // cleared, so at most one of the two carries text.
        if (nativeAd.getStarRating() == null) {
            RatingBar adStars = (RatingBar) nativeView.findViewById(R.id.adStars);
            Intrinsics.checkNotNullExpressionValue(adStars, "nativeView.adStars");
            AppExtensionsKt.setViewVisibleOrGone(adStars, true);
            if (!AppExtensionsKt.isNullOrBlank(nativeAd.getAdvertiser())) {
                ((TextView) nativeView.findViewById(R.id.adAdvertiser)).setText(nativeAd.getAdvertiser());
                TextView adAdvertiser = (TextView) nativeView.findViewById(R.id.adAdvertiser);
                Intrinsics.checkNotNullExpressionValue(adAdvertiser, "nativeView.adAdvertiser");
                adAdvertiser.setVisibility(View.VISIBLE);
            } else {
                // A blank advertiser uses INVISIBLE, so the view keeps its layout space. The
                // text is cleared so no name from an earlier ad remains.
                TextView adAdvertiser3 = (TextView) nativeView.findViewById(R.id.adAdvertiser);
                Intrinsics.checkNotNullExpressionValue(adAdvertiser3, "nativeView.adAdvertiser");
                adAdvertiser3.setVisibility(View.INVISIBLE);
                ((TextView) nativeView.findViewById(R.id.adAdvertiser)).setText("");
            }
        } else {
            RatingBar adStars2 = (RatingBar) nativeView.findViewById(R.id.adStars);
            Intrinsics.checkNotNullExpressionValue(adStars2, "nativeView.adStars");
            AppExtensionsKt.setViewVisibleOrGone(adStars2, false);
            RatingBar adStars3 = (RatingBar) nativeView.findViewById(R.id.adStars);
            Double starRating = nativeAd.getStarRating();
            // A rating of 4.5 becomes 4.5f; the null branch gives 0.
            adStars3.setRating(starRating == null ? 0.0f : (float) starRating.doubleValue());
            TextView adAdvertiser2 = (TextView) nativeView.findViewById(R.id.adAdvertiser);
            Intrinsics.checkNotNullExpressionValue(adAdvertiser2, "nativeView.adAdvertiser");
            // INVISIBLE keeps the advertiser's layout space while the stars are shown, and the
            // text is cleared as in the blank case.
            adAdvertiser2.setVisibility(View.INVISIBLE);
            ((TextView) nativeView.findViewById(R.id.adAdvertiser)).setText("");
        }
        // Binding comes last, after every asset view has been registered and filled.
        nativeView.setNativeAd(nativeAd);
    }
}
