/*
 * Binding for a layout whose only mapped view is a RecyclerView and which has no bound
 * expressions. The constructor maps one slot with no id table and hands slot 0 to the base class
 * as the list. It then tags the root with this binding and requests one rebind, which only clears
 * dirtyFlags.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.hdvideo.wallpaper.R;

public class ListItemBinding extends ListBaseBinding {
    public long dirtyFlags;


    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and a null id table: only the tagged view at index 0 is mapped, and it is cast
        // to RecyclerView.
        super(bindingComponent, root, 0, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null)[0]);
        this.dirtyFlags = -1;
        this.list.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The initial bit keeps hasPendingBindings true until the scheduled executeBindings
            // runs.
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
