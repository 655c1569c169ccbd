/*
 * Concrete binding for a card layout that holds an image and a title and has no bound expressions.
 * The public constructor maps the layout into three slots. The private constructor takes the card
 * from slot 0 and passes the image and title from slots 1 and 2 to the base class. The first
 * rebind then only clears the dirty flags, because no expression or observable field is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.hd.hdvideo.wallpaper.R;

public class ImageTitleCardBinding extends ImageTextBaseBinding {
    /**
     * Slot numbers here must match the indexes the private constructor casts: imageView goes to 1
     * and title to 2, while slot 0 holds the card.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    /**
     * Rebind bits: any nonzero value makes hasPendingBindings report true until executeBindings
     * resets it to 0.
     */
    public long dirtyFlags;
    public final MaterialCardView card;


    public ImageTitleCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ImageTitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // All bits are set while the views are wired, then narrowed to the single initial bit 1
        // below.
        this.dirtyFlags = -1;
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.card = materialCardView;
        // Clears the binding tag that mapBindings used to locate this view in the layout.
        materialCardView.setTag(null);
        // Registers this object on the root so that DataBindingUtil.getBinding(root) returns it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined and no rebind
        // follows.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
