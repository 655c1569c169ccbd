/*
 * Abstract holder for a native ad card. The constructor keeps the ad's advertiser, icon,
 * call-to-action button, headline, media, rating and NativeAdView in public fields, and the card
 * root under both adCard and rootView. The static inflate method builds the native_ad_unified
 * layout through data binding and returns the resulting binding cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.hd.hdvideo.wallpaper.R;

public abstract class NativeAdUnifiedBinding extends ViewDataBinding {

    public final TextView adAdvertiser;
    public final ShapeableImageView adAppIcon;
    public final MaterialButton adCallToAction;
    public final CardView adCard;
    /** The same view under the name callers use. */
    public final CardView rootView;
    public final TextView adHeadline;
    public final MediaView adMedia;
    public final RatingBar adStars;
    public final NativeAdView nativeAdView;
    /**
     * Parameter order is fixed for subclasses; the two barriers and iconAd are accepted but not
     * stored in fields.
     */
    public NativeAdUnifiedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adAdvertiser, ShapeableImageView adAppIcon, MaterialButton adCallToAction, TextView adHeadline, MediaView adMedia, RatingBar adStars, Barrier barrier, Barrier barrier2, TextView iconAd, NativeAdView nativeAdView, CardView adCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adStars = adStars;
        this.nativeAdView = nativeAdView;
        this.adCard = adCard;
        this.rootView = adCard;
    }

    /**
     * Passes null as the binding component to inflateInternal, which inflates the layout with
     * parent and attachToParent as given and returns its binding. The cast fails if that binding
     * does not extend this type.
     */
    public static NativeAdUnifiedBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (NativeAdUnifiedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.native_ad_unified, parent, attachToParent, null);
    }

}
