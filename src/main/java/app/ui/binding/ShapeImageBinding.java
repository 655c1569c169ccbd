/*
 * Abstract holder for a layout whose only bound view is a ShapeableImageView, which the
 * constructor stores in the public imageView field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final ShapeableImageView imageView;
    public ShapeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
