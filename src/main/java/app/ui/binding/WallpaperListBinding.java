/*
 * Builds the binding for a wallpaper list screen with a collapsing header, a toolbar, a recycler
 * view, an empty-state panel and a scroll-to-top button. mapBindings resolves fourteen slots: the
 * CoordinatorLayout root in slot 0 and thirteen id-mapped views in slots 1 to 13. The private
 * constructor casts the slots and passes them to the parent, keeping only the root here. No
 * variables are bound, so executeBindings only clears the dirty flag, and hasPendingBindings turns
 * false after the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.hd.hdvideo.wallpaper.R;

import androidx.databinding.DataBindingComponent;

public class WallpaperListBinding extends HomeScreenBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerLayout, 1);
    sViewsWithIds.put(R.id.backButton, 2);
    sViewsWithIds.put(R.id.titleTv, 3);
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(R.id.collapsingToolbarLayout, 5);
    sViewsWithIds.put(R.id.ivHeader, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.backButtonToolbar, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
    sViewsWithIds.put(R.id.emptyView, 10);
    sViewsWithIds.put(R.id.ivEmptyList, 11);
    sViewsWithIds.put(R.id.tvGuideWhenEmpty, 12);
    sViewsWithIds.put(R.id.scrollTopButton, 13);
  }

  // views
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  // longs
  public long dirtyFlags = -1;
  public WallpaperListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sViewsWithIds));
  }

  // hands the mapped views to the parent constructor
  private WallpaperListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. The order is: app bar (4),
    // back button (2), toolbar back image (8), collapsing layout (5), empty view (10), header (1),
    // empty-list image (11), header image (6), recycler (9), scroll button (13), title (3),
    // toolbar (7), guide text (12). Each cast throws ClassCastException if the layout holds
    // another type at that id.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[4]
        , (ImageButton) bindings[2]
        , (ImageView) bindings[8]
        , (CollapsingToolbarLayout) bindings[5]
        , (LinearLayout) bindings[10]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[11]
        , (ShapeableImageView) bindings[6]
        , (RecyclerView) bindings[9]
        , (FloatingActionButton) bindings[13]
        , (AppCompatTextView) bindings[3]
        , (Toolbar) bindings[7]
        , (TextView) bindings[12]
        );
    // The root is slot 0, and clearing its tag removes the data-binding marker it carried.
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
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
