/*
 * Abstract holder for the views of a native ad layout that has a status bar. A subclass maps the
 * inflated views and passes them to the constructor, which keeps eight of them in public final
 * fields for callers to fill with ad content. Subclasses supply the binding lifecycle methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.hd.hdvideo.wallpaper.ui.custom.StatusBarView;

public abstract class AdContentBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final TextView adAdvertiser;
    public final ShapeableImageView adAppIcon;
    public final MaterialButton adCallToAction;
    public final TextView adHeadline;
    public final MediaView adMedia;
    public final RatingBar adStars;
    public final ConstraintLayout rootLayout;
    public final NativeAdView nativeAdView;
    /**
     * Subclasses must pass every mapped view in this fixed order. The adText, both barriers and
     * statusBar arguments are accepted here, but only the remaining views are assigned to fields.
     */
    public AdContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adAdvertiser, ShapeableImageView adAppIcon, MaterialButton adCallToAction, TextView adHeadline, MediaView adMedia, RatingBar adStars, TextView adText, Barrier barrier, Barrier barrier0, ConstraintLayout rootLayout, NativeAdView nativeAdView, StatusBarView statusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adStars = adStars;
        this.rootLayout = rootLayout;
        this.nativeAdView = nativeAdView;
    }

}
