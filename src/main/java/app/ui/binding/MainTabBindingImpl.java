/*
 * Maps the tabbed main screen's layout into a binding. mapBindings fills five slots: the
 * ConstraintLayout root in slot 0, and the status bar, tab bar, settings button and view pager in
 * slots 1 to 4 by id. The private constructor casts these slots and passes them on. No variable is
 * bound, so binding reduces to clearing the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.custom.StatusBarView;
import com.hd.hdvideo.wallpaper.ui.custom.TabBarLayout;

import androidx.databinding.DataBindingComponent;

public class MainTabBindingImpl extends MainTabBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.settingsButton, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // longs
  public long dirtyFlags = -1;
  public MainTabBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }

  // hands the mapped views to the parent constructor
  private MainTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in as 3, 1, 2, 4 to follow the parent's order: settings button, status bar, tab
    // bar, view pager. If the layout holds a view of another type at one of these ids, its cast
    // throws.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[3]
        , (StatusBarView) bindings[1]
        , (TabBarLayout) bindings[2]
        , (ViewPager) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Bit 0x2 marks the initial bind as pending until executeBindings clears it.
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
