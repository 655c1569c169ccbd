/*
 * Concrete binding for a CoordinatorLayout-rooted layout with an app bar, collapsing toolbar,
 * toolbar, menu image and RecyclerView, and no bound variables. mapBindings fills six slots: the
 * root in slot 0 and five id-mapped views in slots 1 to 5. The private constructor passes those
 * five to the parent in its parameter order and keeps the root as rootLayout. Construction marks
 * the binding dirty and requests a rebind that only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hd.hdvideo.wallpaper.R;

public class ToolbarBindingImpl extends ToolbarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.menuBtn, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public long mDirtyFlags = -1L;


    @NonNull
    public final CoordinatorLayout rootLayout;

    public ToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 1, 2, 4, 5, 3 because the parent takes the toolbar last, after the
        // menu image and the RecyclerView.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (CollapsingToolbarLayout) bindings[2],
                (ImageView) bindings[4],
                (RecyclerView) bindings[5],
                (Toolbar) bindings[3]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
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
