/*
 * Connects the main list screen's view model to its recycler view. Two dirty bits drive rebinding:
 * the constructor sets 0x2 and setViewModel sets 0x1. executeBindings takes a snapshot of the bits
 * and clears them; when either bit is set, it gives the recycler view the view model's
 * wallpaperAdapter. The other views are found by id and only handed to the parent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;
import app.main.transform.HomeAdapter;

import androidx.databinding.DataBindingComponent;

public class MainFragmentBindingImpl extends MainFragmentBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.scrollTopButtonMainFragment, 3);
  }

  // views
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  // longs
  public long dirtyFlags = -1;
  public MainFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are four slots: 0 is the root CoordinatorLayout, and 2 and 3 come from the id table.
    // Slot 1, the recycler view, is absent from the table, so mapBindings fills it from the view's
    // binding tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
  }

  // hands the mapped views to the parent constructor
  private MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (PullRefreshLayout) bindings[2]
        , (FloatingActionButton) bindings[3]
        );
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(@Nullable MainFragmentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
        notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under one lock. A setViewModel call made while bindings run
    // therefore sets a fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0x0L;
    }
    HomeAdapter wallpaperAdapterGetValue1 = null;
    MainFragmentViewModel viewModel = this.viewModel;

    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
    // adapter is set even before a view model exists; in that case the adapter is null. After
    // setViewModel(vm) the flags are 0x1, and vm.wallpaperAdapter is installed.
    if ((dirtyFlags & 0x3L) != 0) {
      // read viewModel.wallpaperAdapter
      wallpaperAdapterGetValue1 = (viewModel != null) ? viewModel.wallpaperAdapter : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      RecyclerView view = this.recyclerView;
      view.setAdapter(wallpaperAdapterGetValue1);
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
