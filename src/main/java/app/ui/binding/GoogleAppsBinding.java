/*
 * Concrete binding for a layout of nine mapped views, eight ImageViews and one TextView. The
 * public constructor maps the view tree into a ten-slot array using the id table. The private one
 * passes the nine views to ImageListBinding and keeps the root ConstraintLayout itself. It then
 * marks the binding dirty and requests a rebind, and the overrides only manage the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;

public class GoogleAppsBinding extends ImageListBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout, taken from slot 0 of the bindings array.
     */
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewDateTime, 1);
        sViewsWithIds.put(R.id.imageGoogle, 2);
        sViewsWithIds.put(R.id.newsGoogle, 3);
        sViewsWithIds.put(R.id.photosGoogle, 4);
        sViewsWithIds.put(R.id.callGoogle, 5);
        sViewsWithIds.put(R.id.messageGoogle, 6);
        sViewsWithIds.put(R.id.storeGoogle, 7);
        sViewsWithIds.put(R.id.chromeGoogle, 8);
        sViewsWithIds.put(R.id.cameraGoogle, 9);
    }


    public long dirtyFlags = -1L;

    public GoogleAppsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds
    private GoogleAppsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ImageListBinding's parameter order, not slot order. callGoogle (slot 5)
        // comes first, and previewDateTime, the only TextView, is passed eighth from slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[9], (ImageView) bindings[8],
                (ImageView) bindings[2], (ImageView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[4],
                (TextView) bindings[1], (ImageView) bindings[7]
        );
        // Assigned only after super returns, since a field of this class can't be set before the
        // superclass constructor runs.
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
