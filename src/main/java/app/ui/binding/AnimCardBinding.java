/*
 * Concrete binding for the animated card layout. The root AnimCardView and three child views are
 * mapped into a four-slot array and passed to CardBinding, and the binding then marks itself dirty
 * and requests a rebind. With nothing to set in executeBindings, the overrides only manage the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.custom.AnimCardView;

public class AnimCardBinding extends CardBinding {

    /**
     * Ids of the three child views with their slots; slot 0 holds the root card, giving 4 slots.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageView, 1);
        viewIds.put(R.id.coverView, 2);
        viewIds.put(R.id.tvPressToSeeAll, 3);
    }

    public long dirtyFlags = -1L;

    public AnimCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIds));
    }

    // bindings holds the mapped views, indexed as in viewIds
    private AnimCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in CardBinding's constructor order, not slot order: root card, coverView
        // (slot 2), imageView (slot 1), then tvPressToSeeAll (slot 3).
        super(bindingComponent, root, 0, (AnimCardView) bindings[0], (View) bindings[2],
                (AppCompatImageView) bindings[1], (TextView) bindings[3]
        );
        this.cardView.setTag(null);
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
