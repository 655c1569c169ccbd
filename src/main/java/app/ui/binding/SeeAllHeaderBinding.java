/*
 * Concrete section header binding. The public constructor maps the title and see-all views plus
 * the root into a three-slot array, and the private one passes them to SectionHeaderBinding. It
 * then marks itself dirty and requests a rebind, and the overrides only handle the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;

public class SeeAllHeaderBinding extends SectionHeaderBinding {

    /**
     * tvTitle goes to slot 1 and tvSeeAll to slot 2; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvSeeAll, 2);
    }


    public long dirtyFlags = -1L;

    public SeeAllHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds
    private SeeAllHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SectionHeaderBinding takes the see-all view before the title, so slot 2 is passed ahead
        // of slot 1.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]
        );
        this.sectionLayout.setTag(null);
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
