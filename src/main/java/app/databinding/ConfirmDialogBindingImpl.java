/*
 * Concrete binding for the confirm dialog. It maps five layout ids to slots 1 to 5, takes the root
 * as slot 0, and passes all six views to ConfirmDialogBinding. The layout binds no variables, so a
 * binding pass only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding  {

  /**
   * Each value is the slot in the mapBindings array where the view found for that key is placed.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title1, 1);
    sViewsWithIds.put(R.id.description1, 2);
    sViewsWithIds.put(R.id.description2, 3);
    sViewsWithIds.put(R.id.btn_yes, 4);
    sViewsWithIds.put(R.id.btn_no, 5);
  }

  public long mDirtyFlags = -1L;

  public ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 6 slots: the root at slot 0 plus the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
  }
  private ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // rootLayout was already assigned by the superclass constructor from bindings[0], so it is set
    // by the time this line runs.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // mark everything dirty before the first binding pass
    synchronized(this) {
        // A value of 1 keeps hasPendingBindings true until the scheduled pass clears it.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With nothing to evaluate, clearing the flag completes the pass.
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
    // No observable fields are bound, so a change never asks for a rebind.
    return false;
  }
}
