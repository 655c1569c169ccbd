/*
 * Base binding that holds a single RecyclerView, which the constructor stores for subclasses and
 * callers. defaultIndex is a public constant with the value 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
  public static final int defaultIndex = 0;
  // views
  @NonNull
  public final RecyclerView recyclerView;
  public RecyclerViewBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull RecyclerView recyclerView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }
}
