/*
 * Concrete binding for the ad dialog. A static table maps six layout ids to slots 1 to 6, and the
 * constructor collects the inflated views into those slots, with the root at slot 0. It then hands
 * them to AdDialogBinding and keeps the root itself. The layout binds no variables, so a binding
 * pass does nothing but clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;

public class AdDialogBindingImpl extends AdDialogBinding  {

  /**
   * mapBindings looks up each key among the views under root and places the view at the slot given
   * by its value. Those slot numbers must match the casts in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.labelDialog, 2);
    sViewsWithIds.put(R.id.explainTv, 3);
    sViewsWithIds.put(R.id.watchAdsBtn, 4);
    sViewsWithIds.put(R.id.purchaseBtn, 5);
    sViewsWithIds.put(R.id.closeBtn, 6);
  }

  /**
   * Starts with all bits set, then is set to 1 in the constructor; either nonzero value makes
   * hasPendingBindings true.
   */
  public long mDirtyFlags = -1L;

  public final FrameLayout rootLayout;

  public AdDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 7 slots: slot 0 for the root plus the six mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
  }
  private AdDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        );
    // bindings[0] must be a FrameLayout, or this cast throws ClassCastException during inflation.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can later be retrieved
    // from that view.
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty before the first binding pass
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Schedules a binding pass rather than running executeBindings immediately.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no binding expressions, resetting the flag is the whole pass.
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;
  }
}
