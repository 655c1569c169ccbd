/*
 * Abstract holder for a grid item of four ShapeableImageViews and a title. The constructor keeps
 * each view in a public field. The static inflate method builds item_four_images_home_fragment
 * through DataBindingUtil and returns it as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.hdvideo.wallpaper.R;

public abstract class ThumbnailGridBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final ShapeableImageView firstImage;
    public final ShapeableImageView fourthImage;
    public final ShapeableImageView secondImage;
    public final ShapeableImageView thirdImage;
    public final TextView titleView;
    /**
     * Image parameters are ordered first, fourth, second, third, which is alphabetical by name.
     * Subclasses must pass them in that order rather than in numeric order.
     */
    public ThumbnailGridBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView firstImage, ShapeableImageView fourthImage, ShapeableImageView secondImage, ShapeableImageView thirdImage, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.fourthImage = fourthImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleView = titleView;
    }

    /** Inflates item_four_images_home_fragment, as a generated binding does. */
    public static ThumbnailGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_four_images_home_fragment, parent, attachToParent);
    }
}
