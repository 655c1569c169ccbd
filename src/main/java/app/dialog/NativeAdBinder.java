/*
 * Observes native ads for MoreAppDialog and fills the NativeAdView inside the dialog's root view
 * with each ad's star rating, headline, icon and call-to-action text. Each asset view is
 * registered on the NativeAdView before setNativeAd is called, as the Google Mobile Ads SDK
 * expects. Nothing is bound when the emitted ad is null, when the root view is null or when the
 * root view has no nativeAdView.
 */
package app.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.ui.bindingadapter.AppExtensionsKt;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.hd.hdvideo.wallpaper.R;

public final class NativeAdBinder implements Observer {
    public final MoreAppDialog fragment;

    public NativeAdBinder(MoreAppDialog moreAppDialog) {
        this.fragment = moreAppDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        MoreAppDialog moreAppDialog = this.fragment;
        NativeAd nativeAd = (NativeAd) obj;
        MoreAppDialog.Companion companion = MoreAppDialog.companion;
        View view = moreAppDialog.rootView;
        NativeAdView nativeAdView;
        // A null rootView leaves nativeAdView null, which skips all the binding below.
        if (view == null) {
            nativeAdView = null;
        } else {
            nativeAdView = (NativeAdView) view.findViewById(R.id.nativeAdView);
        }
        if (nativeAdView != null && nativeAd != null) {
            RatingBar starsBar = (RatingBar) nativeAdView.findViewById(R.id.adStars);
            Double starRating = nativeAd.getStarRating();
            if (starRating == null) {
                // ads without a rating hide the stars
                AppExtensionsKt.setViewVisibleOrGone(starsBar, true);
            } else {
                starsBar.setVisibility(View.VISIBLE);
                // The Double rating is narrowed to float for the RatingBar, so 4.5 becomes 4.5f.
                starsBar.setRating((float) starRating.doubleValue());
            }
            nativeAdView.setStarRatingView(starsBar);
            TextView headlineView = (TextView) nativeAdView.findViewById(R.id.adHeadline);
            headlineView.setText(nativeAd.getHeadline());
            nativeAdView.setHeadlineView(headlineView);
            AppCompatImageView iconView = (ShapeableImageView) nativeAdView.findViewById(R.id.adAppIcon);
            NativeAd.Image icon = nativeAd.getIcon();
            // An ad without an icon clears any drawable left over from a previous ad.
            iconView.setImageDrawable(icon != null ? icon.getDrawable() : null);
            nativeAdView.setIconView(iconView);
            Button callToActionButton = (MaterialButton) nativeAdView.findViewById(R.id.adCallToAction);
            callToActionButton.setText(nativeAd.getCallToAction());
            nativeAdView.setCallToActionView(callToActionButton);
            // setNativeAd comes last, after every asset view above is attached to the
            // NativeAdView.
            nativeAdView.setNativeAd(nativeAd);
        }
    }
}
