/*
 * View holder that fills a unified native ad layout from a NativeAd. It registers the layout's
 * media, headline, call-to-action, icon, star and advertiser views on the NativeAdView, copies the
 * ad's fields into them, and sets each view's visibility according to whether that field is
 * present. Only after that does it pass the ad to setNativeAd.
 */
package app.main.transform

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.ui.adapter.BindingAdapter.BindingViewHolder
import app.ui.binding.NativeAdUnifiedBinding
import app.ui.bindingadapter.setViewInvisibleIf
import app.ui.bindingadapter.setViewVisibleOrGone
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdBinder(bd: NativeAdUnifiedBinding) :
    BindingViewHolder<NativeAd, NativeAdUnifiedBinding>(bd) {

    override fun bind(data: NativeAd) {
        // The asset views are registered before setNativeAd is called at the end, so the ad view
        // knows which children show which assets.
        val adView: NativeAdView = binding.nativeAdView
        adView.mediaView = binding.adMedia
        adView.headlineView = binding.adHeadline
        adView.callToActionView = binding.adCallToAction
        adView.iconView = binding.adAppIcon

        (adView.headlineView as? TextView)?.text = data.headline

        if (data.callToAction == null) {
            adView.callToActionView?.setViewVisibleOrGone(true)
        } else {
            adView.callToActionView?.setViewVisibleOrGone(false)
            (adView.callToActionView as Button).text = data.callToAction
        }

        if (data.icon == null) {
            adView.iconView?.setViewVisibleOrGone(true)
        } else {
            (adView.iconView as? ImageView)?.setImageDrawable(data.icon?.drawable)
            adView.iconView?.setViewVisibleOrGone(false)
        }

        adView.starRatingView = binding.adStars

        adView.advertiserView = binding.adAdvertiser
        val stars = data.starRating

        // A null or non-positive rating hides the star bar and, if the advertiser text is
        // non-blank, shows that text instead. A positive rating such as 4.5 fills the stars and
        // calls setViewInvisibleIf(true) on the advertiser view.
        if (stars == null || stars <= 0) {
            adView.starRatingView?.visibility = View.GONE
            if (data.advertiser?.isBlank() == false) {
                (adView.advertiserView as? TextView)?.text = data.advertiser
                (adView.advertiserView)?.setViewInvisibleIf(false)
            }
        } else {
            (adView.starRatingView as RatingBar).rating = stars.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
            (adView.advertiserView)?.setViewInvisibleIf(true)
        }
        adView.setNativeAd(data)
        // Video ads get a minimum media height of 120 and all other ads get 100.
        if (data.mediaContent.hasVideoContent()) {
            binding.adMedia.minimumHeight =
                120
        } else {
            binding.adMedia.minimumHeight =
                100
        }
    }
}
