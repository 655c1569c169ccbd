/*
 * Creates the settings screen's binding from an inflated tree. mapBindings returns seven slots:
 * the ConstraintLayout root in slot 0 and six views found by id in slots 1 to 6. The private
 * constructor casts each slot to its widget type and passes it on, and the root is kept as
 * rootLayout. No variables are bound, so a rebind only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.custom.CustomSwitch;

import androidx.databinding.DataBindingComponent;

public class WallpaperSettingsBindingImpl extends WallpaperSettingsBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.setWallpaperButton, 1);
    sViewsWithIds.put(R.id.titleSetWallpaper, 2);
    sViewsWithIds.put(R.id.delayTimeTV, 3);
    sViewsWithIds.put(R.id.noImagesTV, 4);
    sViewsWithIds.put(R.id.noImagesButton, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // longs
  public long dirtyFlags = -1;
  public WallpaperSettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
  }

  // hands the mapped views to the parent constructor
  private WallpaperSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in as 3, 5, 4, 6, 1, 2 to match the parent's order: delay text, button, message,
    // recycler, switch, title. A view of the wrong type at any of these ids makes its cast throw.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (MaterialButton) bindings[5]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[6]
        , (CustomSwitch) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Bit 0x1 stays set, and hasPendingBindings stays true, until executeBindings runs.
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
