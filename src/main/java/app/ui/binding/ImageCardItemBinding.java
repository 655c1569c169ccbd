/*
 * Binds a card that shows four thumbnail image views and a title. mapBindings resolves six slots:
 * the AnimCardView root in slot 0, and iv1 to iv4 plus the title in slots 1 to 5. The image and
 * text views go to the parent constructor, while the card itself is kept here as cardView. Nothing
 * is bound to variables, so a rebind only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.custom.AnimCardView;

import androidx.databinding.DataBindingComponent;

public class ImageCardItemBinding extends ThumbnailGridBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv1, 1);
    sViewsWithIds.put(R.id.iv2, 2);
    sViewsWithIds.put(R.id.iv3, 3);
    sViewsWithIds.put(R.id.iv4, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
  }

  // views
  @NonNull
  public final AnimCardView cardView;
  // longs
  public long dirtyFlags = -1;
  public ImageCardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
  }

  // hands the mapped views to the parent constructor
  private ImageCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The image slots go in as 1, 4, 2, 3 and the title last. Java matches arguments to the
    // parent's parameters by position, so changing this order changes which thumbnail each parent
    // field refers to.
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        , (ShapeableImageView) bindings[4]
        , (ShapeableImageView) bindings[2]
        , (ShapeableImageView) bindings[3]
        , (TextView) bindings[5]
        );
    this.cardView = (AnimCardView) bindings[0];
    this.cardView.setTag(null);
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
