/*
 * Fills a native ad layout from an AdsModel and raises the model's count on every bind. The holder
 * first registers its child views as the ad view's asset views and writes the headline. It then
 * shows or hides the call-to-action, icon, star rating and advertiser according to which fields
 * the ad supplies. The ad is handed to the view last.
 */
package app.detail

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.ui.binding.AdContentBinding
import app.ui.bindingadapter.setViewInvisibleIf
import com.hd.hdvideo.wallpaper.data.model.AdsModel

class NativeAdBinder(private val dataBinding: AdContentBinding) :
    WallpaperViewHolder(
        dataBinding
    ) {

    override fun clear() {
        disposables.clear()
    }

    fun bindAd(adsModel: AdsModel) {
        val model = adsModel.ads
        // The count is raised before any view work, so binding the same model twice counts twice.
        adsModel.count = adsModel.count + 1
        dataBinding.nativeAdView.also {
            it.mediaView = dataBinding.adMedia
            it.headlineView = dataBinding.adHeadline
            it.callToActionView = dataBinding.adCallToAction
            it.iconView = dataBinding.adAppIcon

            (it.headlineView as TextView).text = (model.headline)
            it.starRatingView = dataBinding.adStars
            it.advertiserView = dataBinding.adAdvertiser


            // A missing call-to-action removes the button from layout with GONE instead of leaving
            // an empty button.
            if (model.callToAction == null) {
                it.callToActionView?.visibility = View.GONE
            } else {
                it.callToActionView?.visibility = View.VISIBLE
                (it.callToActionView as Button).text = model.callToAction
            }


            if (model.icon == null) {
                it.iconView?.visibility = View.GONE
            } else {
                (it.iconView as ImageView).setImageDrawable(model.icon.drawable)
                it.iconView?.visibility = View.VISIBLE
            }


            // The rating shows only when it is non-null and above zero; null or 0 falls through to
            // the run block and hides the bar. For example, 4.5 shows 4.5 stars and 0.0 hides the
            // bar.
            model.starRating?.takeIf { it > 0 }
                ?.let { rating ->
                    (it.starRatingView as RatingBar).rating = rating.toFloat()
                    it.starRatingView?.visibility = View.VISIBLE
                }
                ?: kotlin.run {
                    it.starRatingView?.visibility = View.GONE
                }

            // Blank counts as missing here, so an advertiser of only spaces is hidden through the
            // extension just like null.
            it.advertiserView?.let { advertiserView ->
                setViewInvisibleIf(
                    view = advertiserView,
                    condition = model.advertiser.let {
                        it == null || it.isBlank()
                    }
                )
            }

            (it.advertiserView as TextView).text = model.advertiser

            // setNativeAd is called after every asset view has been assigned and filled.
            it.setNativeAd(model)
        }
    }
}

/**
 * Lets the call above pass named arguments through to the View extension of the same name.
 */
private fun setViewInvisibleIf(view: View, condition: Boolean) = view.setViewInvisibleIf(condition)
