/*
 * Abstract ViewDataBinding subtype whose constructor forwards the component, root and field count
 * to ViewDataBinding. Alongside these it accepts seven ImageViews, a TextView and one more
 * ImageView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageListBinding extends ViewDataBinding {

    public ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4,
                               ImageView iv5, ImageView iv6, ImageView iv7, TextView tvTotal,
                               ImageView totalWallpaper) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
