/*
 * Abstract holder for the views of a full-screen wallpaper preview. A subclass maps the inflated
 * layout and passes seven views to the constructor, which keeps each one in a public final field,
 * among them the gesture image view and the set-wallpaper text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class FullPreviewBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final ConstraintLayout containerTop;
    public final GestureImageView imageViewFull;
    public final MaterialCheckBox previewCheckbox;
    public final FrameLayout previewLayout;
    public final TextView setWallpaperButton;
    public final TextView titleTv;

    /**
     * Subclasses must pass views in this parameter order, which is alphabetical by field name
     * rather than the order of any id table.
     */
    public FullPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ConstraintLayout containerTop, GestureImageView imageViewFull, MaterialCheckBox previewCheckbox, FrameLayout previewLayout, TextView setWallpaperButton, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.containerTop = containerTop;
        this.imageViewFull = imageViewFull;
        this.previewCheckbox = previewCheckbox;
        this.previewLayout = previewLayout;
        this.setWallpaperButton = setWallpaperButton;
        this.titleTv = titleTv;
    }

}
