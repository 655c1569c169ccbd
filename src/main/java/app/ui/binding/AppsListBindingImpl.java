/*
 * Concrete binding for a layout rooted at a ConstraintLayout, with no bound variables. The public
 * constructor has ViewDataBinding.mapBindings fill a five-slot array using sViewsWithIds. The
 * private constructor hands slots 1 to 4 to the parent and keeps slot 0 as rootLayout.
 * Construction marks the binding dirty and requests a rebind, and executeBindings then only clears
 * the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.custom.StatusBarView;

public class AppsListBindingImpl extends AppsListBinding {

    /**
     * Maps each view id to its slot index. Slot 0 is the root, so the four ids take slots 1 to 4
     * and mapBindings needs 5 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.apps_rv, 4);
    }

    /**
     * Pending-rebind marker, read and written under the instance lock. The constructor replaces
     * the initial -1 with 1, and executeBindings sets it to 0, after which hasPendingBindings
     * returns false.
     */
    public long mDirtyFlags = -1L;


    @NonNull
    public final ConstraintLayout rootLayout;

    public AppsListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private AppsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[4],
                (ProgressBar) bindings[3],
                (StatusBarView) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
