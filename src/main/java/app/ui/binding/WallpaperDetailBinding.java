/*
 * Concrete binding for the wallpaper detail screen. The public constructor maps the inflated tree
 * into an eight-slot array from the id table. The private one passes seven views to
 * FullPreviewBinding and keeps the root ConstraintLayout itself. It then marks the binding dirty
 * and requests a rebind, and the overrides only clear or read the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.hd.hdvideo.wallpaper.R;

public class WallpaperDetailBinding extends FullPreviewBinding {

    /**
     * Seven ids mapped to slots 1 to 7; slot 0 is the root, so mapBindings gets 8.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewFull, 1);
        sViewsWithIds.put(R.id.containerTop, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.previewCheckbox, 5);
        sViewsWithIds.put(R.id.previewLayout, 6);
        sViewsWithIds.put(R.id.setWallpaperButton, 7);
    }


    public long dirtyFlags = -1L;

    public WallpaperDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds
    private WallpaperDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FullPreviewBinding's alphabetical order: backButton from slot 3 comes
        // first, and imageViewFull from slot 1 is third.
        super(bindingComponent, root, 0, (ImageButton) bindings[3], (ConstraintLayout) bindings[2],
                (GestureImageView) bindings[1], (MaterialCheckBox) bindings[5], (FrameLayout) bindings[6],
                (TextView) bindings[7], (TextView) bindings[4]
        );
        // Assigned after super because it is this class's own field; it is taken from slot 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
