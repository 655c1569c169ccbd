/*
 * Base binding for the main list screen. It keeps the recycler view, the pull-to-refresh container
 * and the scroll-to-top button, and declares setViewModel for the one bound variable. The view
 * model is held in a protected field that subclasses read when they push data into the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.widget.PullRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

public abstract class MainFragmentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final PullRefreshLayout refreshLayout;
  @NonNull
  public final FloatingActionButton scrollTopButton;
  // variables
  @Nullable
  protected MainFragmentViewModel viewModel;
  public MainFragmentBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull RecyclerView recyclerView,
      @NonNull PullRefreshLayout refreshLayout, @NonNull FloatingActionButton scrollTopButton) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollTopButton = scrollTopButton;
  }

  /**
   * MainFragmentBindingImpl stores the model in the field above and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MainFragmentViewModel viewModel);
}
