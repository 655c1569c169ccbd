/*
 * Abstract binding holder for a layout with one image view and one text view. The static inflate
 * passes R.layout.item_search_theme_suggestion to DataBindingUtil, which builds the binding class
 * registered for that layout and returns it as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView imageView;

    public final TextView title;

    /**
     * Keeps the two views that a subclass constructor casts from its mapped slots; localFieldCount
     * goes to ViewDataBinding, which sizes its observer slots from it.
     */
    public ImageTextBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView2, TextView title2) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView2;
        this.title = title2;
    }

    /** Inflates item_search_theme_suggestion, as a generated binding does. */
    public static ImageTextBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_theme_suggestion, parent, attachToParent);
    }
}
