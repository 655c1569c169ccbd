/*
 * Wires the card item layout to its binding. mapBindings fills four slots: the card view is the
 * root in slot 0, and the image, favourite icon and live-photo badge come from the id table in
 * slots 1 to 3. No variables are bound, so executeBindings only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.custom.AnimCardView;

import androidx.databinding.DataBindingComponent;

public class ImageCardBindingImpl extends ImageCardBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.favoriteStatus, 2);
    sViewsWithIds.put(R.id.statusLivePhotoView, 3);
  }

  // longs
  public long dirtyFlags = -1;
  public ImageCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
  }

  // hands the mapped views to the parent constructor
  private ImageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in order 0 to 3, matching the parent's card, image, favourite and badge
    // parameters by position.
    super(bindingComponent, root, 0
        , (AnimCardView) bindings[0]
        , (ImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (ImageView) bindings[3]
        );
    this.cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Bit 0x2 serves as the initial pending flag. Any nonzero value keeps hasPendingBindings
        // true until executeBindings resets it to zero.
        dirtyFlags = 0x2L;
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
