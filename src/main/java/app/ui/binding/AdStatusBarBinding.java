/*
 * Concrete binding for the ad layout with a status bar. The public constructor maps the inflated
 * view tree into a twelve-slot array using the id table, and the private one hands each slot to
 * AdContentBinding in its parameter order. It then marks the binding dirty and asks for a rebind.
 * executeBindings has nothing to set, so the overrides only clear or read the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.custom.StatusBarView;

public class AdStatusBarBinding extends AdContentBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root layout,
     * which is not listed, so the highest slot, 11, needs an array of 12.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.nativeAdView, 2);
        sViewsWithIds.put(R.id.adAppIcon, 3);
        sViewsWithIds.put(R.id.adText, 4);
        sViewsWithIds.put(R.id.ad_headline, 5);
        sViewsWithIds.put(R.id.barrier0, 6);
        sViewsWithIds.put(R.id.adAdvertiser, 7);
        sViewsWithIds.put(R.id.adStars, 8);
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.adMedia, 10);
        sViewsWithIds.put(R.id.adCallToAction, 11);
    }


    /**
     * Nonzero while a rebind is pending; every read and write in this class goes through
     * synchronized(this).
     */
    public long dirtyFlags = -1L;

    public AdStatusBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds
    private AdStatusBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[7], (ShapeableImageView) bindings[3],
                (MaterialButton) bindings[11], (TextView) bindings[5], (MediaView) bindings[10],
                (RatingBar) bindings[8], (TextView) bindings[4], (Barrier) bindings[9], (Barrier) bindings[6],
                (ConstraintLayout) bindings[0], (NativeAdView) bindings[2], (StatusBarView) bindings[1]
        );
        // Clears the layout marker tag on the root layout, then stores this binding under
        // R.id.dataBinding so it can later be found from the root view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set before requestRebind so hasPendingBindings reports true until executeBindings
            // runs and clears it.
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
