/*
 * Binds a layout whose root is itself a RecyclerView. mapBindings is asked for one slot with no id
 * table, and slot 0, the root, becomes the parent's recyclerView. There are no variables, and the
 * pending flag set in the constructor is cleared by the first executeBindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.hdvideo.wallpaper.R;

import androidx.databinding.DataBindingComponent;

public class RecyclerFragmentBinding extends RecyclerViewBinding {
  // longs
  public long dirtyFlags = -1;
  public RecyclerFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // If the inflated root is not a RecyclerView, this cast throws before the binding exists, and
    // the same view is then tagged with this binding below.
    super(bindingComponent, root, 0
        , (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null)[0]
        );
    this.recyclerView.setTag(null);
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
