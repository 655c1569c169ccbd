/*
 * Binds a small preview layout with an hour text and a date text under a ConstraintLayout root.
 * mapBindings resolves three slots: the root in slot 0, and previewHour and previewDate in slots 1
 * and 2. The two text views go to the parent, while the root stays here. With no variables,
 * executeBindings only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;

import androidx.databinding.DataBindingComponent;

public class PreviewTimeBinding extends TextPairBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.previewHour, 1);
    sViewsWithIds.put(R.id.previewDate, 2);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // longs
  public long dirtyFlags = -1;
  public PreviewTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
  }

  // hands the mapped views to the parent constructor
  private PreviewTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Date (slot 2) comes before hour (slot 1) because arguments are matched to the parent's
    // parameters by position. Swapping them would still compile, since both are TextViews, but
    // would exchange the two fields.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
}
}
