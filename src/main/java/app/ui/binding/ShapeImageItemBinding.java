/*
 * Concrete binding for a layout whose root is itself a ShapeableImageView. The constructor binds
 * it, marks the binding dirty and requests a rebind, and the overrides only manage the dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.hdvideo.wallpaper.R;

public class ShapeImageItemBinding extends ShapeImageBinding {

    public long dirtyFlags = -1L;

    public ShapeImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id table, mapBindings fills only slot 0 with the root view, which
        // is passed on as imageView.
        super(bindingComponent, root, 0, (ShapeableImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null)[0]
        );
        this.imageView.setTag(null);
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
