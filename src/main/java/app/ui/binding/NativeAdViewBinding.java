/*
 * Concrete binding for the native ad card layout. The public constructor maps the inflated tree
 * into an eleven-slot array from the id table. The private one passes each slot to
 * NativeAdUnifiedBinding in its parameter order, with the root card from slot 0 last, then marks
 * itself dirty and requests a rebind. The overrides only clear or read the dirty flag, and field
 * changes never trigger a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.hd.hdvideo.wallpaper.R;

public class NativeAdViewBinding extends NativeAdUnifiedBinding {

    /**
     * Ten view ids mapped to slots 1 to 10; slot 0 is the root CardView, hence 11 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nativeAdView, 1);
        sViewsWithIds.put(R.id.adAppIcon, 2);
        sViewsWithIds.put(R.id.iconAd, 3);
        sViewsWithIds.put(R.id.adHeadline, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.adAdvertiser, 6);
        sViewsWithIds.put(R.id.adStars, 7);
        sViewsWithIds.put(R.id.barrier2, 8);
        sViewsWithIds.put(R.id.adMedia, 9);
        sViewsWithIds.put(R.id.adCallToAction, 10);
    }


    public long dirtyFlags = -1L;

    public NativeAdViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sViewsWithIds));
    }

    // bindings holds the mapped views, indexed as in sViewsWithIds
    private NativeAdViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: the advertiser comes from slot 6, the icon from
        // 2, the button from 10 and the headline from 4. Any new id needs both the table and this
        // call updated.
        super(bindingComponent, root, 0, (TextView) bindings[6], (ShapeableImageView) bindings[2],
                (MaterialButton) bindings[10], (TextView) bindings[4], (MediaView) bindings[9],
                (RatingBar) bindings[7], (Barrier) bindings[5], (Barrier) bindings[8], (TextView) bindings[3],
                (NativeAdView) bindings[1], (CardView) bindings[0]
        );
        // Clears the root's layout marker tag, then tags the root with this binding under
        // R.id.dataBinding so it can be found from the view.
        this.adCard.setTag(null);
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
